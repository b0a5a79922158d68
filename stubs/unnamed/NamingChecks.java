// kotlinx.serialization's naming strategy lookup under the name DispatchingThunk's alternative-names map (case 25)
// calls: hands on to the library's own function for the descriptor and format.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNamingStrategy;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

public final class NamingChecks {
    private NamingChecks() {
    }

    public static JsonNamingStrategy check(Json format, SerialDescriptor descriptor) {
        return JsonNamesMapKt.namingStrategy(descriptor, format);
    }
}
