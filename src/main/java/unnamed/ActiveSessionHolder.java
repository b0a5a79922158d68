/*
 * Implements ey3 by keeping a replaceable session and a fixed repository; isActive reads the
 * repository's z0().W() afresh on every call.
 */
package unnamed;

public final class ActiveSessionHolder implements ey3 {

    public final q33 repository;

    public ob3 session;

    public ActiveSessionHolder(ob3 session, q33 repository) {
        this.session = session;
        this.repository = repository;
    }

    @Override // unnamed.ey3
    public final boolean isActive() {
        return this.repository.z0().W();
    }
}
