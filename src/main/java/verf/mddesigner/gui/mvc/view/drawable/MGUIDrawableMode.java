/*
 * Draws one mode as an axis-aligned rectangle whose corners are (x, y) and (x1, y1), labelled with
 * the name and kind of the linked MDMode. The corners can be moved through the setters, and the
 * same box serves both for hit testing and for computing the area. When the mode is active its
 * outline is drawn with a thicker stroke.
 */
package verf.mddesigner.gui.mvc.view.drawable;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

import verf.mddesigner.gui.mvc.model.mode.MDMode;
import verf.mddesigner.gui.mvc.model.mode.MDModeProperty;
import verf.mddesigner.gui.mvc.view.IMGUIDrawable;

public class MGUIDrawableMode implements IMGUIDrawable {

    private boolean isActive;
    private int x;
    private int y;
    private int x1;
    private int y1;
    private MDMode c_mode;          // component
    private String c_type;
    private Color c_color;

    /**
     * Expects (x, y) to be the top-left corner and (x1, y1) the bottom-right corner; the width,
     * hit test and area all assume x <= x1 and y <= y1.
     */
    public MGUIDrawableMode(int x, int y, int x1, int y1) {

        this.x = x;
        this.y = y;
        this.x1 = x1;
        this.y1 = y1;
        this.isActive = false;
        c_type = "Mode";
        c_color = Color.BLACK;

    }

    public MGUIDrawableMode(int x, int y, int x1, int y1, boolean act) {

        this.x = x;
        this.y = y;
        this.x1 = x1;
        this.y1 = y1;
        this.isActive = act;
        c_type = "Mode";
        c_color = Color.BLACK;

    }

    public void setTreeComponent(MDMode mode) {

        c_mode = mode;

    }

    public MDMode getTreeComponent() {
        return c_mode;

    }

    /**
     * Nothing is drawn for the label until setTreeComponent has linked a mode, but the rectangle
     * is always drawn. The Graphics passed in must be a Graphics2D.
     */
    public void execute(Graphics g) {

        Stroke oldStroke = ((Graphics2D) g).getStroke();

        // An 8-pixel stroke marks the selected mode; the previous stroke was saved above so it can
        // be put back.
        if (isActive) {
            BasicStroke wideStroke = new BasicStroke(8.0f);
            ((Graphics2D) g).setStroke(wideStroke);
        }

        ((Graphics2D) g).draw(new Rectangle2D.Double(x, y, x1 - x, y1 - y));

        // The label reads "name (parallel)" or "name (serial)", then " *" if the mode is the
        // initial one.
        if (c_mode != null) {
            g.drawString(c_mode.getProperty().getName() + " ("
                            + (c_mode.getProperty().getMode().intValue() == MDModeProperty.MODE_PAR ? "parallel" : "serial")
                            + ")"
                            + (c_mode.getProperty().getInitial() ? " *" : ""),
                    x + 5, y + 15);
        }

        // The old stroke is put back only when it was changed, so whatever draws after this is not
        // drawn thick.
        if (isActive) {
            ((Graphics2D) g).setStroke(oldStroke);
        }
    }

    public boolean getActive() {
        return isActive;
    }

    public void setActive(boolean act) {
        this.isActive = act;
    }

    /**
     * Edges count as inside. For the box (10,20)-(110,70), the point (110,70) is a hit and
     * (111,70) is not.
     */
    public boolean isIntersected(int x, int y) {

        if ((((this.x <= x) && (x <= this.x1)) && ((this.y <= y) && (y <= this.y1)))) {
            return true;
        } else {
            return false;
        }

    }

    public String getType() {
        return c_type;
    }

    /**
     * Width times height of the box, for example (10,20)-(110,70) gives 100*50 = 5000; corners
     * given in reverse order yield a negative or wrong value.
     */
    public int getSurface() {

        int dx = this.x1 - this.x;
        int dy = this.y1 - this.y;

        return (dx * dy);

    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setX1(int x1) {
        this.x1 = x1;
    }

    public void setY1(int y1) {
        this.y1 = y1;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getX1() {
        return this.x1;
    }

    public int getY1() {
        return this.y1;
    }

    public void setColor(Color color) {

        c_color = color;

    }

    public Color getColor() {

        return c_color;

    }

}
