/*
 * One draggable point of a transition polyline: it stores a position, an active flag, and start or
 * end flags that only the five-argument constructor sets. It draws itself as a filled dot centred
 * on (x, y).
 */
package verf.mddesigner.gui.mvc.view.drawable;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import verf.mddesigner.gui.mvc.view.IMGUIDrawable;

public class MGUIDrawableTransKnot implements IMGUIDrawable {

    private int x, y;
    /**
     * These start and end flags can only be set through the constructor; nothing here changes them
     * afterwards.
     */
    private boolean isStartPt, isEndPt;
    private boolean isActive;
    private String c_type;

    public MGUIDrawableTransKnot(int x, int y) {

        this.x = x;
        this.y = y;
        this.isActive = false;
        this.isStartPt = false;
        this.isEndPt = false;
        c_type = "TransKnot";

    }

    public MGUIDrawableTransKnot(int x, int y, boolean isActive) {

        this.x = x;
        this.y = y;
        this.isActive = isActive;
        this.isStartPt = false;
        this.isEndPt = false;
        c_type = "TransKnot";

    }

    public MGUIDrawableTransKnot(int x, int y, boolean isStartPt, boolean isEndPt, boolean isActive) {

        this.x = x;
        this.y = y;
        this.isActive = isActive;
        this.isStartPt = isStartPt;
        this.isEndPt = isEndPt;
        c_type = "TransKnot";

    }

    public void execute(Graphics g) {

        // The diameter is 9 pixels, or 14 when active. The dot is centred by moving half the size:
        // for x=100 and size 9, the dot spans 95.5 to 104.5.
        float size = 9;

        if (this.isActive) {
            size = 14;
        }
        ((Graphics2D) g).fill(new Ellipse2D.Float(x - size / 2, y - size / 2, size, size));
    }

    public boolean getActive() {
        return isActive;
    }

    public void setActive(boolean act) {
        this.isActive = act;
    }

    public boolean getStartPt() {
        return this.isStartPt;
    }

    public boolean getEndPt() {
        return this.isEndPt;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    /**
     * Returns false for every point, so a knot is never found by this hit test.
     */
    public boolean isIntersected(int x, int y) {

        return false;

    }

    public String getType() {

        return c_type;

    }
}
