/*
 * Holds the mode tree and the transitions of one chart, passing most calls on to a mode manager
 * and a transition manager. On creation it registers with the event dispatcher for ReceiveModel
 * events, and it answers each one by dispatching a SendModel event that carries this model.
 */
package verf.mddesigner.gui.mvc.model;

import java.util.EventObject;
import java.util.Vector;

import verf.events.dispatcher.EventDispatcher;
import verf.mddesigner.gui.mvc.controler.MControler;
import verf.mddesigner.gui.mvc.model.events.EventSendModel;
import verf.mddesigner.gui.mvc.model.mode.MDMode;
import verf.mddesigner.gui.mvc.model.mode.MDModeManager;
import verf.mddesigner.gui.mvc.model.trans.MDTrans;
import verf.mddesigner.gui.mvc.model.trans.MDTransManager;
import verf.mddesigner.gui.mvc.view.MGUIView;

/**
 * Main model class
 * Includes all specific classes to use along
 * with model
 */
public class MModel
{
    private MGUIView c_view;
    private MControler c_controler = null;
    private MDModeManager c_mmanager;
    private MDTransManager c_tmanager;

    /**
     * Constructs new object
     */
    public MModel()
    {
        c_view = null;
        c_mmanager = new MDModeManager();
        c_tmanager = new MDTransManager();
        // The handler is given as the string receiveMDDesign, so that name and the method name
        // must stay in step.
        EventDispatcher.getInstance().addActionHandler(this, "receiveMDDesign", "ReceiveModel");
    }

    public void addTrans(MDTrans trans)
    {
        c_tmanager.addTrans(trans);
    }

    public Vector getAllTrans()
    {
        return c_tmanager.getAllTrans();
    }

    public MDTransManager getTransManager()
    {
        return c_tmanager;
    }

    public void removeAllTrans()
    {
        c_tmanager.removeAllTrans();
    }

    public void setView(MGUIView view)
    {
        c_view = view;
    }

    public void setControler(MControler controler)
    {
        c_controler = controler;
    }

    public MDMode getRootMode()
    {
        // null until setRootMode; getModeByName, getDirectChildren and getSerializedModes
        // dereference the root, so it must be set first.
        return c_mmanager.getRootMode();
    }

    public void setRootMode(MDMode root)
    {
        c_mmanager.setRootMode(root);
    }

    public Vector getDirectChildren(MDMode mode)
    {
        // Returns the mode's own children vector, not a copy, or null when the mode is not in the
        // tree.
        return c_mmanager.getDirectChildren(mode);
    }

    public Vector getSerializedModes()
    {
        // Post-order: each mode comes after all its descendants and the root is last, so Root over
        // A over B gives [B, A, Root].
        return c_mmanager.getRootMode().getSerializedChildren();
    }

    public MGUIView getView()
    {
        return c_view;
    }

    public MDMode getModeByName(String name)
    {
        // Searches depth-first with a parent before its children, so the first match wins when
        // names repeat.
        return c_mmanager.getModeByName(name);
    }

    public MDTrans getTransByModeNames(String mode, String mode1)
    {
        return c_tmanager.getTransByModeNames(mode, mode1);
    }

    public void receiveMDDesign(EventObject e)
    {
        EventDispatcher.getInstance().actionPerformed(new EventSendModel(this, this));
    }
}
