/*
 * Contract for canvas items: they paint themselves, keep an active flag, hit-test a point and
 * report a type string.
 */
package verf.mddesigner.gui.mvc.view;

import java.awt.Graphics;

public interface IMGUIDrawable {
    public abstract void execute(Graphics dbg);
    public abstract boolean getActive();
    public abstract void setActive(boolean value);
    public abstract boolean isIntersected(int x, int y);
    public abstract String getType();
}
