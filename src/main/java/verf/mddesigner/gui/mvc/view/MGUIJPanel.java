/*
 * Drawing canvas that paints the MGUIDrawableCmd items through an off-screen image and forwards
 * every mouse event to the controller once one is set. In normal mode each repaint redraws all
 * items into a fresh image, c_bg. After setBuffered(true), repaints copy that last full image into
 * c_bg1 and draw only the newest item on top, so one item can be redrawn cheaply while the rest
 * stays fixed.
 */
package verf.mddesigner.gui.mvc.view;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JPanel;

import verf.mddesigner.gui.mvc.controler.MControler;

public class MGUIJPanel extends JPanel {

    /**
     * Full off-screen image from the last unbuffered paint; buffered painting reuses it as the
     * fixed background.
     */
    private Image c_bg;
    /**
     * Working image for buffered mode, created at the panel's size when buffering is enabled.
     */
    private Image c_bg1;
    private Graphics c_dbg;
    private Graphics c_dbg1;

    private MGUIDrawableCmd c_dcmd;

    private boolean c_buffered = false;

    private MControler c_controler;

    public MGUIJPanel() {
        this.c_bg = null;
        this.c_bg1 = null;
        this.c_dbg = null;
        this.c_dbg1 = null;
        this.c_controler = null;

        this.c_dcmd = new MGUIDrawableCmd();

        this.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                MGUIJPanel.this.onMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                MGUIJPanel.this.onMouseReleased(evt);
            }

            @Override
            public void mouseClicked(MouseEvent evt) {
                MGUIJPanel.this.onMouseClicked(evt);
            }
        });
        this.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseDragged(MouseEvent evt) {
                MGUIJPanel.this.onMouseDragged(evt);
            }

            @Override
            public void mouseMoved(MouseEvent evt) {
                MGUIJPanel.this.onMouseMoved(evt);
            }
        });
    }

    public void removeDrawables() {
        this.c_dcmd.removeAll();
    }

    public void setControler(MControler controler) {
        this.c_controler = controler;
    }

    /**
     * Goes straight to paint and skips the default clear, because paint covers the whole area with
     * an image.
     */
    @Override
    public void update(Graphics g) {
        this.paint(g);
    }

    @Override
    public void paint(Graphics g) {
        if (!this.c_buffered) {
            // Recreated on every unbuffered paint so it follows the current panel size.
            // createImage returns null while the panel is not displayable.
            c_bg = createImage(getSize().width, getSize().height);
            c_dbg = c_bg.getGraphics();
            c_dcmd.ExecuteAll(c_dbg);
            c_dbg.dispose();
            g.drawImage(c_bg, 0, 0, this);
        } else {
            // Resetting c_bg1 to the saved background erases the newest item's previous drawing
            // before it is painted again; c_dbg1 draws into c_bg1 for as long as buffering is on.
            c_dbg1.drawImage(c_bg, 0, 0, this);
            c_dcmd.ExecuteLast(c_dbg1);
            g.drawImage(c_bg1, 0, 0, this);
        }
    }

    public boolean getBuffered() {
        return this.c_buffered;
    }

    /**
     * Enabling needs an earlier unbuffered paint, since buffered painting copies c_bg. The
     * buffered image keeps the size the panel had when buffering was enabled.
     */
    public void setBuffered(boolean enable) {
        if (enable) {
            c_bg1 = createImage(getSize().width, getSize().height);
            c_dbg1 = c_bg1.getGraphics();
            c_dcmd.ExecuteAll(c_dbg1);
            this.c_buffered = true;
        } else {
            if (this.c_dbg1 != null) {
                this.c_dbg1.dispose();
            }
            this.c_bg1 = null;
            this.c_dbg1 = null;
            this.c_buffered = false;
        }
    }

    public IMGUIDrawable getIntersectedObj(int x, int y, IMGUIDrawable exclude, String type) {
        return this.c_dcmd.getIntersectedObj(x, y, exclude, type);
    }

    public boolean pushDrawable(IMGUIDrawable d) {
        return this.c_dcmd.push(d);
    }

    /**
     * Mouse events that arrive before setControler is called are dropped.
     */
    private void onMousePressed(java.awt.event.MouseEvent evt) {
        if (this.c_controler != null) {
            this.c_controler.onMousePressed(evt);
        }
    }

    private void onMouseDragged(java.awt.event.MouseEvent evt) {
        if (this.c_controler != null) {
            this.c_controler.onMouseDragged(evt);
        }
    }

    private void onMouseReleased(java.awt.event.MouseEvent evt) {
        if (this.c_controler != null) {
            this.c_controler.onMouseReleased(evt);
        }
    }

    private void onMouseClicked(java.awt.event.MouseEvent evt) {
        if (this.c_controler != null) {
            this.c_controler.onMouseClicked(evt);
        }
    }

    private void onMouseMoved(java.awt.event.MouseEvent evt) {
        if (this.c_controler != null) {
            this.c_controler.onMouseMoved(evt);
        }
    }
}
