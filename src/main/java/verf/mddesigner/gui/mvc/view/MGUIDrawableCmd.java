/*
 * Keeps the canvas items in drawing order and answers hit tests on them. MGUIJPanel paints through
 * ExecuteAll and ExecuteLast and asks getIntersectedObj which item lies under the pointer.
 */
package verf.mddesigner.gui.mvc.view;

import java.awt.Graphics;
import java.util.Vector;

import verf.mddesigner.gui.mvc.view.drawable.MGUIDrawableMode;

public class MGUIDrawableCmd {
    /**
     * Insertion order is paint order, so later items are drawn over earlier ones.
     */
    Vector items = new Vector();

    public boolean push(IMGUIDrawable d)
    {
        return items.add(d);
    }

    public IMGUIDrawable pop()
    {
        // Removes the newest item. On an empty list, lastElement throws NoSuchElementException.
        IMGUIDrawable element = (IMGUIDrawable)items.lastElement();
        items.removeElementAt(items.size()-1);
        return element;
    }

    public void ExecuteAll(Graphics g) {
        for (int i = 0; i < items.size(); i ++)
        {
            ((IMGUIDrawable)items.get(i)).execute(g);
        }
    }

    public void ExecuteLast(Graphics g) {
        ((IMGUIDrawable)items.get(items.size()-1)).execute(g);
    }

    /**
     * Collects the items hit at (x, y), optionally limited to those whose class name ends with
     * type and leaving out exclude, then clears the active flag of every item. A hit transition
     * wins, taking the first one in list order. Otherwise the hit mode with the smallest surface
     * wins, which for nested modes is the innermost one. The winner is made active and returned;
     * if nothing qualifies, the result is null and no item is active.
     */
    public IMGUIDrawable getIntersectedObj(int x, int y, IMGUIDrawable exclude, String type) {
        Vector objs = new Vector();
        IMGUIDrawable drawable;

        for (int i = 0; i < items.size(); i ++) {
            drawable = (IMGUIDrawable)items.get(i);
            if (
                 (drawable.isIntersected(x, y)) &&
                 ((type == null)||((type != null) && (drawable.getClass().getName().endsWith(type)))) &&
                 ((exclude == null)||((exclude != null) && (drawable != exclude)))
               ) {
                objs.add(drawable);
            }
        }
        //make all not active
        for (int i = 0; i < items.size(); i ++) {
            ((IMGUIDrawable)items.get(i)).setActive(false);
        }
        //first check transition object
        for (int i = 0; i < objs.size(); i ++) {
            if (((IMGUIDrawable)objs.get(i)).getType().equals("Trans")) {
                //activate trans
                ((IMGUIDrawable)objs.get(i)).setActive(true);
                return (IMGUIDrawable)objs.get(i);
            }
        }
        //otherwise pick the intersected mode with the smallest surface
        int index = -1;
        // Starting value for the minimum search, above any surface. Ties keep the earlier item;
        // for example, hit modes with surfaces 5000 and 1200 give the 1200 one.
        int surface = Integer.MAX_VALUE;
        for (int i = 0; i < objs.size(); i ++) {
            if (
                (((IMGUIDrawable)objs.get(i)).getType().equals("Mode"))&&(surface > ((MGUIDrawableMode)objs.get(i)).getSurface())
               ) {
                surface = ((MGUIDrawableMode)objs.get(i)).getSurface();
                index = i;
            }
        }
        if (index != -1) {
            ((MGUIDrawableMode)objs.get(index)).setActive(true);
            return (IMGUIDrawable)objs.get(index);
        }
        return null;
    }

    void removeAll() {
        items.removeAllElements();
    }
}
