/*
 * Contract that returns a list of strings when asked.
 */
package nz.co.dradevex.sdk.framework.features.providers;

import java.util.List;

public interface StringListSource {
    List<String> getStrings();
}
