package verf.mdverif.sg;

import java.awt.Color;
import java.awt.Graphics;

import verf.mdverif.cg.MDVerifCGNode;
import verf.mdverif.graphs.MDVerifDrawable;

/**
 * Drawable graph node that mirrors a coverability graph node and stores its own layout position.
 */
public class MDVerifSGNode implements MDVerifDrawable {

    // Reference to coverability graph node
    private MDVerifCGNode c_cgnode;

    private int c_evtnum;
    private boolean c_temp;
    private boolean c_unreachable;

    //================================================================
    // Parameters for graph aligning
    private int c_x;
    private int c_y;

    /**
     * Creates a new instance of MDVerifSGNode
     */
    public MDVerifSGNode() {
        c_evtnum = 0;
        c_temp = true;
        c_unreachable = false;
        c_cgnode = null;
        c_x = 0;
        c_y = 0;

    }

    public MDVerifSGNode(int evtnum) {
        c_evtnum = evtnum;
        c_temp = true;
        c_unreachable = false;
        c_cgnode = null;
        c_x = 0;
        c_y = 0;

    }

    public MDVerifSGNode(int evtnum, boolean temp) {
        c_evtnum = evtnum;
        c_temp = temp;
        c_unreachable = false;
        c_cgnode = null;
        c_x = 0;
        c_y = 0;

    }

    // Return the reference to the corresponding
    // coverability graph node
    public MDVerifCGNode getCGReference() {
        return c_cgnode;

    }

    // Set the reference to the coverability graph node
    public void setCGReference(MDVerifCGNode node) {
        this.c_cgnode = node;

    }

    /**
     * Requires the coverability reference to be set. Nodes whose reference has paint off are
     * skipped entirely.
     */
    public void execute(Graphics g) {
        if (getCGReference().getPaint() == false) {
            return;

        }

        Color oldColor = g.getColor();

        if (c_unreachable == true) {
            g.setColor(Color.RED);

        } else if (getCGReference().getIsomorphic() == true) {
            g.setColor(Color.MAGENTA);

        } else {
            g.setColor(Color.BLACK);

        }

        // Draws a 40 px circle with the label offset inside it; the label shows the referenced
        // node's event number, not c_evtnum.
        g.drawOval(c_x, c_y, 40, 40);

        g.drawString("e*" + c_cgnode.getEvtNum(), c_x + 12, c_y + 25);

        // Restore the original color, whichever one was set above
        g.setColor(oldColor);

    }

    // Set the temporary flag of the node
    public void setTemp(boolean temp) {
        c_temp = temp;

    }

    /**
     * Set the value of unreachable property
     */
    public void setUnreachable(boolean unreachable) {
        c_unreachable = unreachable;

    }

    // Get the value of unreachable flag
    public boolean getUnreachable() {

        return c_unreachable;

    }

    // Set new value of X and Y coordinate
    // Used during aligning
    public void setX(int x) {
        c_x = x;

    }

    public void setY(int y) {
        c_y = y;

    }

    // Get the value of X and Y coordinate
    // Used during aligning
    public int getX() {
        return c_x;

    }

    public int getY() {
        return c_y;

    }

    // Get the event number of the referenced CG node
    public int getEvtNum() {
        // Reads through the coverability reference, not the c_evtnum field, so it fails when no
        // reference is set.
        return c_cgnode.getEvtNum();

    }

}
