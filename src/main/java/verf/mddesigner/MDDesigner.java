package verf.mddesigner;

import org.java.plugin.Plugin;

/**
 * Main JPF plugin class
 */
public final class MDDesigner
    extends Plugin
{

    /**
     * Identifier under which JPF knows this plugin; it must match the id declared in the plugin
     * manifest.
     */
    public static final String PLUGIN_ID = "verf.mddesigner";

    /**
     * Method called by JPF during plugin start
     *
     * @throws Exception
     */
    protected void doStart()
        throws Exception
    {
    }

    /**
     * Method called by JPF during plugin stop
     *
     * @throws Exception
     */
    protected void doStop()
        throws Exception
    {
    }
}
