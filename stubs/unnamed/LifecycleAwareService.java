// androidx.lifecycle.LifecycleService under its decompiled name: the real one (lifecycle-service), nothing added.
package unnamed;

import androidx.lifecycle.LifecycleService;

public class LifecycleAwareService extends LifecycleService {
}
