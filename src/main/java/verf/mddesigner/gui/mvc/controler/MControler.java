/*
 * Turns mouse input on the drawing panel into edits of the mode chart, using the tool held in an
 * observed state object. In select state a press shows the properties of the mode or transition
 * under the cursor. In mode state, press, drag and release draw a rectangle that becomes a new
 * serial mode under the mode the drag started in. In transition state, a left press on a mode
 * starts a line, moves and right presses shape it, and a second left press on a mode creates the
 * transition. setView must run first, since it builds the model and root mode that the handlers
 * rely on.
 */
package verf.mddesigner.gui.mvc.controler;

import java.awt.Event;
import java.awt.event.MouseEvent;
import java.util.Observable;
import java.util.Observer;

import verf.mddesigner.gui.mvc.model.MModel;
import verf.mddesigner.gui.mvc.model.mode.MDMode;
import verf.mddesigner.gui.mvc.model.mode.MDModeProperty;
import verf.mddesigner.gui.mvc.model.trans.MDTrans;
import verf.mddesigner.gui.mvc.model.trans.MDTransProperty;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyTimed;
import verf.mddesigner.gui.mvc.view.IMGUIDrawable;
import verf.mddesigner.gui.mvc.view.MGUIStateObservable;
import verf.mddesigner.gui.mvc.view.MGUIView;
import verf.mddesigner.gui.mvc.view.drawable.MGUIDrawableMode;
import verf.mddesigner.gui.mvc.view.drawable.MGUIDrawableTrans;
import verf.mddesigner.gui.mvc.view.drawable.MGUIDrawableTransKnot;

/**
 * Main class of the MVC controler
 * Takes control of all manipulation operations
 */
public class MControler
    implements IMControler, Observer
{
    private MGUIView c_view = null;
    /**
     * Mode being drawn in mode state, or the source mode of the open line in transition state; the
     * two uses share this field.
     */
    private MGUIDrawableMode mode;
    /**
     * Mode hit where a new mode's drag started; it becomes that mode's parent on release.
     */
    private MGUIDrawableMode mode_intersect;
    /**
     * Open transition line; non-null only between the first and second left press in transition
     * state.
     */
    private MGUIDrawableTrans trans;
    private MModel c_model;
    /**
     * Current tool, replaced by each update from the observed state object.
     */
    private int c_state = MGUIStateObservable.SEL_SELECT;
    /**
     * Suffix for default mode names, raised after each new mode, giving NewMode0, NewMode1 and so
     * on.
     */
    private int c_cntr;

    /**
     * Constructs new object
     */
    public MControler()
    {
        c_model = null;
        c_cntr = 0;
        trans = null;
        mode = null;
        mode_intersect = null;
    }

    /**
     * Sets model GUI view object
     *
     * @param view  new view object
     */
    public void setView(MGUIView view)
    {
        c_view = view;

        MGUIDrawableMode rootmode;
        rootmode = new MGUIDrawableMode(25, 25, 1000, 740);

        c_model = new MModel();
        c_model.setView(view);
        c_model.setControler(this);

        MDMode root;
        // The root is a parallel mode, is initial, and has no parent.
        root = new MDMode(null, new MDModeProperty("Root", MDModeProperty.MODE_PAR, true, "Root Mode Chart composite component which includes whole content"));
        // The tree node and its drawable point at each other, so handlers can go from a hit
        // drawable to its model node.
        root.setDrawableComponent(rootmode);
        c_model.setRootMode(root);
        rootmode.setTreeComponent(root);

        // The root's drawable is pushed onto the panel so that later hit tests can find it.
        c_view.loadModeProps(root.getProperty());
        c_view.getPanel().pushDrawable(rootmode);
    }

    public void onMouseMove(Event event)
    {
    }

    /**
     * Called when mouse key is pressed
     *
     * @param event     mouse event object
     */
    public void onMousePressed(MouseEvent event)
    {
        if (c_state == MGUIStateObservable.SEL_SELECT)
        {
            IMGUIDrawable obj;
            obj = c_view.getPanel().getIntersectedObj(event.getX(), event.getY(), null, null);
            // The type is checked by class-name suffix, so any class whose name ends the same way
            // is also cast. Outside the root mode nothing is hit and the properties stay as they are.
            if ((obj != null) && obj.getClass().getName().endsWith("MGUIDrawableMode"))
                c_view.loadModeProps(((MGUIDrawableMode) obj).getTreeComponent().getProperty());
            else if ((obj != null) && obj.getClass().getName().endsWith("MGUIDrawableTrans"))
                c_view.loadTransProps(((MGUIDrawableTrans) obj).getTrans().getProperty());

            c_view.repaint();
        }
        else if (c_state == MGUIStateObservable.SEL_MODE)
        {
            c_view.getPanel().setBuffered(true);
            // The new mode starts as a zero-size rectangle at the press point, and dragging moves
            // only its second corner.
            mode = new MGUIDrawableMode(event.getX(), event.getY(), event.getX(), event.getY(), true);

            mode_intersect = (MGUIDrawableMode) c_view.getPanel().getIntersectedObj(event.getX(), event.getY(), null, "MGUIDrawableMode");
            // Outside the root mode there is no parent, so no mode is drawn.
            if (mode_intersect == null)
            {
                c_view.getPanel().setBuffered(false);
                mode = null;
                return;
            }

            // The rectangle is pushed onto the panel only after a parent was found.
            c_view.getPanel().pushDrawable(mode);
            c_view.repaint();
        }

        // A right press while a line is open adds a bend point at the cursor.
        if ((c_state == MGUIStateObservable.SEL_TRANS) && (trans != null) && (event.getButton() == MouseEvent.BUTTON3))
        {
            trans.pushKnot(new MGUIDrawableTransKnot(event.getX(), event.getY()));
            c_view.repaint();
        }
        else if ((c_state == MGUIStateObservable.SEL_TRANS) && (trans == null) && (c_view.getPanel().getIntersectedObj(event.getX(), event.getY(), null, "MGUIDrawableMode") != null) && (event.getButton() == MouseEvent.BUTTON1))
        {
            // First left press on a mode: that mode is stored as the source and the line starts at
            // the press point.
            mode = (MGUIDrawableMode) c_view.getPanel().getIntersectedObj(event.getX(), event.getY(), null, "MGUIDrawableMode");
            trans = new MGUIDrawableTrans(event.getX(), event.getY(), true);
            c_view.getPanel().pushDrawable(trans);
            c_view.repaint();
        }
        else if ((c_state == MGUIStateObservable.SEL_TRANS) && (trans != null) && (c_view.getPanel().getIntersectedObj(event.getX(), event.getY(), null, "MGUIDrawableMode") != null) && (event.getButton() == MouseEvent.BUTTON1))
        {
            // Second left press on a mode: the transition runs from the stored source to the mode
            // now hit; a left press off any mode leaves the line open.
            MDTrans transobj = new MDTrans(mode.getTreeComponent(), ((MGUIDrawableMode) c_view.getPanel().getIntersectedObj(event.getX(), event.getY(), null, "MGUIDrawableMode")).getTreeComponent(), new MDTransProperty(1, new MDTransPropertyTimed(0, 1), "Put trans description here..."));
            transobj.setDrawableComponent(trans);
            trans.setTrans(transobj);
            c_model.addTrans(transobj);
            c_view.loadTransProps(transobj.getProperty());

            trans.fitModes();
            c_view.repaint();

            // Clearing trans closes the line, so the next left press on a mode starts a new one.
            trans = null;
        }
    }

    /**
     * Called after mouse key is dragged
     *
     * @param event     mouse event object
     */
    public void onMouseDragged(MouseEvent event)
    {
        // Only the second corner follows the cursor, while the first stays at the press point.
        if ((c_state == MGUIStateObservable.SEL_MODE) && (mode != null))
        {
            mode.setX1(event.getX());
            mode.setY1(event.getY());
            c_view.repaint();
        }
    }

    /**
     * Called after mouse key is released
     *
     * @param event     mouse event object
     */
    public void onMouseReleased(MouseEvent event)
    {
        if ((c_state == MGUIStateObservable.SEL_MODE) && (mode != null))
        {
            c_view.getPanel().setBuffered(false);
            mode.setActive(false);

            // Each new mode is serial and initial, and its name comes from the counter, so the
            // first one is NewMode0.
            MDMode treemode = new MDMode(null, new MDModeProperty("NewMode" + c_cntr, MDModeProperty.MODE_SER, true, "Type mode description here..."));
            c_cntr++;
            mode.setTreeComponent(treemode);
            treemode.setDrawableComponent(mode);
            // addChild sets the parent again and also appends the mode to the parent's children.
            treemode.setParent(mode_intersect.getTreeComponent());
            mode_intersect.getTreeComponent().addChild(treemode);

            c_view.loadModeProps(treemode.getProperty());

            c_view.repaint();
        }
    }

    /**
     * Called after mouse key is clicked
     *
     * @param event     mouse event object
     */
    public void onMouseClicked(MouseEvent event)
    {
    }

    /**
     * Called when mouse is moved
     *
     * @param event     mouse event object
     */
    public void onMouseMoved(MouseEvent event)
    {
        // In transition state each move runs a mode hit test at the cursor; with a line open, the
        // line is passed in as well and marked active.
        if ((c_state == MGUIStateObservable.SEL_TRANS))
            if (trans == null)
            {
                c_view.getPanel().getIntersectedObj(event.getX(), event.getY(), null, "MGUIDrawableMode");
            }
            else
            {
                c_view.getPanel().getIntersectedObj(event.getX(), event.getY(), trans, "MGUIDrawableMode");
                trans.setActive(true);
            }

        if ((c_state == MGUIStateObservable.SEL_TRANS) && (trans != null))
        {
            // With only its start knot, the line gains a knot at the cursor; after that the last
            // knot is popped and pushed again, so the line's end follows the cursor: knots [start,
            // a] and a move to b give [start, b].
            if (trans.getKnotNum() == 1)
            {
                trans.pushKnot(new MGUIDrawableTransKnot(event.getX(), event.getY()));
            }
            else
            {
                trans.popKnot();
                trans.pushKnot(new MGUIDrawableTransKnot(event.getX(), event.getY()));
            }
        }

        // The repaint runs on every move, whatever the state.
        c_view.repaint();
    }

    @Override
    public void update(Observable obs, Object obj)
    {
        // The observable must be an MGUIStateObservable, or this cast fails.
        c_state = ((MGUIStateObservable) obs).getState();
    }

    public MModel getModel()
    {
        // null until setView has run.
        return c_model;
    }
}
