// Stand-in for the decompiled name of Play services' Api.ApiOptions.NO_OPTIONS; hands on to the real one.
package unnamed;

import com.google.android.gms.common.api.Api;

public final class ClientOptions {
    private ClientOptions() {}

    public static final Api.ApiOptions.NoOptions none = Api.ApiOptions.NO_OPTIONS;
}
