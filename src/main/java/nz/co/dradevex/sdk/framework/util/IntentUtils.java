package nz.co.dradevex.sdk.framework.util;

import android.content.Intent;
import android.net.Uri;

public class IntentUtils
{

    /**
     * Get Intent for ACTION_VIEW of the supplied url, or null if the url cannot be parsed.
     */
    public static Intent createViewIntent(final String url)
    {
        Uri uri = null;
        try
        {
            uri = Uri.parse(url);
        }
        catch (Exception e)
        {
            return null;
        }
        // Only the data Uri is set; the system picks the handler from its scheme.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(uri);
        return i;
    }
}
