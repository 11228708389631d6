package verf.mddesigner.gui.mvc.model.mode;

import java.util.Vector;

/**
 * Class containing modes
 * Used to manage modes
 */
public class MDModeManager
{
    /**
     * Stays null until setRootMode is called; every lookup needs a root first, or it throws
     * NullPointerException.
     */
    MDMode c_root = null;

    /**
     * Returns mode specified by name
     * @param name  name of searched mode
     * @return      mode with given name
     */
    public MDMode getModeByName(String name)
    {
        // Only finds modes reachable from the root through child links.
        return c_root.getModeByName(name);
    }

    /**
     * Returns root mode
     * @return      root mode object
     */
    public MDMode getRootMode()
    {
        return c_root;
    }

    /**
     * Sets new root mode object
     * @param root      new root mode
     */
    public void setRootMode(MDMode root)
    {
        c_root = root;
    }

    /**
     * Returns direct children list
     * @param mode      mode to load children for
     * @return          all children of given mode
     */
    public Vector getDirectChildren(MDMode mode)
    {
        return c_root.getDirectChildren(mode);
    }
}
