/*
 * Registers the verification tool as a plugin under the ID verf.mdverif, doing no work on start or
 * stop.
 */
package verf.mdverif;

import org.java.plugin.Plugin;

/**
 * Class that represents the Verification Extendable Plugin
 * 
 */

public final class MDVerif extends Plugin {
    /**
     * Plugin ID.
     */
    public static final String PLUGIN_ID = "verf.mdverif";

    protected void doStart() throws Exception {
    }

    protected void doStop() throws Exception {
    }
}
