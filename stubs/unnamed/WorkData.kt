// Stand-in: androidx.work.Data under the decompiled name; it holds the real Data that the worker receives.
package unnamed

import androidx.work.Data

class WorkData(values: Map<String, *>) {
    val data: Data = Data(values)
}
