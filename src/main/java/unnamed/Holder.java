/*
 * Getter and setter pair for one current MediaEntry.
 */
package unnamed;

public interface Holder {

	void setCurrent(MediaEntry media);

	MediaEntry getCurrent();

}
