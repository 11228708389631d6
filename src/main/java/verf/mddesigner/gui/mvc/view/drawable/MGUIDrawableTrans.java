/*
 * Draws one transition as a polyline through an ordered list of knots, with the text of the linked
 * MDTrans written near the first knot. fitModes uses the two modes of that MDTrans to move the
 * first and last knots onto the edges of their rectangles. Hit testing walks each segment in
 * integer steps and accepts a click within 5 pixels of any stepped point. While the transition is
 * active, each knot is also drawn as a dot.
 */
package verf.mddesigner.gui.mvc.view.drawable;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;

import verf.mddesigner.gui.mvc.model.trans.MDTrans;
import verf.mddesigner.gui.mvc.view.IMGUIDrawable;

public class MGUIDrawableTrans implements IMGUIDrawable {

    private boolean c_isActive;
    /**
     * Ordered MGUIDrawableTransKnot points, from mode1's end to mode2's end; pushKnot and popKnot
     * work on the tail.
     */
    private ArrayList c_knots;
    private String c_type;
    private MDTrans c_trans;                // всегда 0-й и N-й узлы - совпадают с мод и моде принадлеж данному переходу



    public MGUIDrawableTrans() {

        this.c_isActive = false;
        this.c_knots = new ArrayList();
        c_type = "Trans";
        c_trans = null;

    }

    /**
     * Keeps the list it is given rather than copying it, so the caller and this object share the
     * knots.
     */
    public MGUIDrawableTrans(ArrayList knots) {

        this.c_isActive = false;
        this.c_knots = knots;
        c_type = "Trans";
        c_trans = null;

    }

    public MGUIDrawableTrans(boolean act) {

        this.c_isActive = act;
        this.c_knots = new ArrayList();
        c_type = "Trans";
        c_trans = null;

    }

    public MGUIDrawableTrans(ArrayList knots, boolean act) {

        this.c_isActive = act;
        this.c_knots = knots;
        c_type = "Trans";
        c_trans = null;

    }

    /**
     * Starts the polyline with a single knot at (x, y); more knots are added with pushKnot.
     */
    public MGUIDrawableTrans(int x, int y, boolean act) {

        this.c_isActive = act;
        this.c_knots = new ArrayList();

        this.pushKnot(new MGUIDrawableTransKnot(x, y));
        c_type = "Trans";
        c_trans = null;

    }


    /*
    snap the first and last knots onto the borders of the connected modes
     */
    public void fitModes(){

        // With fewer than two knots this does nothing. Otherwise setTrans must have been called
        // and both modes must have drawable components. Each end knot is moved on one axis only:
        // for example, if mode1 spans y 100..200 and knot 1 lies at y=50, knot 0 gets y=100 and
        // keeps its x. If knot 1 lies inside the mode's box, knot 0 does not move.
        if(c_knots.size()>=2){
            MGUIDrawableMode mode1 = c_trans.getMode1().getDrawableComponent();
            MGUIDrawableMode mode2 = c_trans.getMode2().getDrawableComponent();


            MGUIDrawableTransKnot knot = (MGUIDrawableTransKnot)c_knots.get(0);
            MGUIDrawableTransKnot knot1 = (MGUIDrawableTransKnot)c_knots.get(1);

            MGUIDrawableTransKnot knotn1 = (MGUIDrawableTransKnot)c_knots.get(c_knots.size()-2);
            MGUIDrawableTransKnot knotn = (MGUIDrawableTransKnot)c_knots.get(c_knots.size()-1);


            // A neighbour above or below the mode picks the upper or lower side before the left
            // and right sides are looked at, so the end knot never jumps to a corner.
            if (knot1.getY()<mode1.getY()) {
                knot.setY(mode1.getY());
            } else if (knot1.getY()>mode1.getY1()) {
                knot.setY(mode1.getY1());
            } else {
                if (knot1.getX()<mode1.getX()) {
                    knot.setX(mode1.getX());
                }
                if (knot1.getX()>mode1.getX1()) {
                    knot.setX(mode1.getX1());
                }
            }


            if (knotn1.getY()<mode2.getY()) {
                knotn.setY(mode2.getY());
            } else if (knotn1.getY()>mode2.getY1()) {
                knotn.setY(mode2.getY1());
            } else {
                if (knotn1.getX()<mode2.getX()) {
                    knotn.setX(mode2.getX());
                }
                if (knotn1.getX()>mode2.getX1()) {
                    knotn.setX(mode2.getX1());
                }
            }

        }


    }

    public void setTrans(MDTrans trans) {
        c_trans = trans;
    }

    public MDTrans getTrans() {
        return c_trans;
    }

    public boolean pushKnot(MGUIDrawableTransKnot knot) {

        return c_knots.add(knot);

    }

    /**
     * Removes the last knot and returns it; it throws if the list is empty.
     */
    public MGUIDrawableTransKnot popKnot() {

        MGUIDrawableTransKnot knot;
        knot = (MGUIDrawableTransKnot) c_knots.get(c_knots.size() - 1);
        c_knots.remove(c_knots.size() - 1);
        return knot;

    }



    /**
     * Needs at least one knot, since knot 0 is read without a check. The path is built first and
     * drawn last, so the label and the knot dots are drawn beneath the line.
     */
    public void execute(Graphics g) {

        GeneralPath polyline = new GeneralPath(GeneralPath.WIND_EVEN_ODD, c_knots.size());
        polyline.moveTo(((MGUIDrawableTransKnot) c_knots.get(0)).getX(), ((MGUIDrawableTransKnot) c_knots.get(0)).getY());
        if (c_isActive) {
            ((MGUIDrawableTransKnot) c_knots.get(0)).execute(g);
        }
        for (int i = 1; i < c_knots.size(); i++) {
            polyline.lineTo(((MGUIDrawableTransKnot) c_knots.get(i)).getX(), ((MGUIDrawableTransKnot) c_knots.get(i)).getY());
            if (c_isActive) {
                ((MGUIDrawableTransKnot) c_knots.get(i)).execute(g);
            }

        }


        String property = "";
        // The label is placed by the same side test that fitModes uses for the first end: 5 right
        // and 15 up above the mode, 5 right and 15 down below it, 65 left and 10 up on the left
        // side, 10 right and 10 up on the right side, and no offset when knot 1 is inside the
        // mode.
        if (c_knots.size()>=2 && getTrans()!=null) {

            property = getTrans().getStringProperty();

            MGUIDrawableMode mode1 = c_trans.getMode1().getDrawableComponent();

            MGUIDrawableTransKnot knot = (MGUIDrawableTransKnot)c_knots.get(0);
            MGUIDrawableTransKnot knot1 = (MGUIDrawableTransKnot)c_knots.get(1);

            int dx=0, dy=0;
            if (knot1.getY()<mode1.getY()) {
                dy = -15;
                dx = 5;
            } else if (knot1.getY()>mode1.getY1()) {
                dy = 15;
                dx = 5;
            } else {
                if (knot1.getX()<mode1.getX()) {
                    dy = -10;
                    dx = -65;
                }
                if (knot1.getX()>mode1.getX1()) {
                    dy = -10;
                    dx = 10;
                }
            }
            g.drawString(property, ((MGUIDrawableTransKnot) c_knots.get(0)).getX() + dx, ((MGUIDrawableTransKnot) c_knots.get(0)).getY() + dy);
        }

        ((Graphics2D) g).draw(polyline);

    }

    public boolean getActive() {
        return c_isActive;
    }

    public void setActive(boolean act) {
        this.c_isActive = act;
    }

    /**
     * A transition with zero or one knot has no segments, so it never reports a hit.
     */
    public boolean isIntersected(int x, int y) {

        for (int i = 0; i < c_knots.size() - 1; i++) {
            if (isLineIntersected(x, y, ((MGUIDrawableTransKnot) c_knots.get(i)).getX(), ((MGUIDrawableTransKnot) c_knots.get(i)).getY(), ((MGUIDrawableTransKnot) c_knots.get(i + 1)).getX(), ((MGUIDrawableTransKnot) c_knots.get(i + 1)).getY())) {
                return true;
            }
        }
        return false;

    }

    /**
     * Walks the segment with Bresenham-style integer steps and tests a 5-pixel square around each
     * step. For steep segments x and y are swapped first, so the test compares xi with y and yi
     * with x.
     */
    private boolean isLineIntersected(int xi, int yi, int x0, int y0, int x1, int y1) {

        boolean steep = Math.abs(y1 - y0) > Math.abs(x1 - x0);
        int temp;

        if (steep) {

            temp = y0;
            y0 = x0;
            x0 = temp;

            temp = y1;
            y1 = x1;
            x1 = temp;

        }
        // The endpoints are swapped so the walk always goes from left to right; ystep carries the
        // direction in y.
        if (x0 > x1) {

            temp = x1;
            x1 = x0;
            x0 = temp;

            temp = y1;
            y1 = y0;
            y0 = temp;

        }

        int deltax = x1 - x0;
        int deltay = Math.abs(y1 - y0);
        float error = 0;
        // With two identical endpoints this is 0/0 in float, which gives NaN. Then the error test
        // never passes, and only the single point is checked.
        float deltaerr = (float) deltay / deltax;
        int ystep;
        int y = y0;
        if (y0 < y1) {
            ystep = 1;
        } else {
            ystep = -1;
        }
        // For (0,0)-(10,3), deltaerr is 0.3. y steps up when the error reaches 0.6 at x=2 and when
        // it reaches 0.5 at x=5 (y becomes 2), so the walked points follow the line to within half
        // a pixel.
        for (int x = x0; x <= x1; x++) {

            if (steep) {
                if (((((y - 5) <= xi) && (xi <= (y + 5))) && (((x - 5) <= yi) && (yi <= (x + 5))))) {
                    return true;
                }
            } else {
                if (((((x - 5) <= xi) && (xi <= (x + 5))) && (((y - 5) <= yi) && (yi <= (y + 5))))) {
                    return true;
                }
            }
            error += deltaerr;
            if (error >= 0.5) {
                y += ystep;
                error -= 1.0;
            }

        }

        return false;
    }

    public int getKnotNum() {
        return c_knots.size();
    }

    /**
     * Returns the live list itself, so changes made by the caller also change this transition.
     */
    public ArrayList getAllKnots() {

        return c_knots;

    }

    public String getType() {

        return c_type;

    }
}
