package verf.mddesigner.gui.mvc.view;

import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import verf.mddesigner.gui.mvc.controler.MControler;
import verf.mddesigner.gui.mvc.model.MModel;
import verf.mddesigner.gui.mvc.model.mode.MDModeProperty;
import verf.mddesigner.gui.mvc.model.trans.MDTransProperty;
import verf.mddesigner.gui.mvc.model.xml.MDXmlReader;
import verf.mddesigner.gui.mvc.model.xml.MDXmlWriter;

/**
 * Main designer panel: a tool column on the left (tool buttons, file buttons, property tabs) and a
 * scrollable drawing area on the right. It builds its own controller, so creating the view wires
 * up the whole designer.
 */
public class MGUIView extends JPanel {

    private MGUIJPanel c_panelMD;
    private JScrollPane c_scroll;
    private JPanel c_tools;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButtonOpen;
    private JButton jButtonSave;
    private JButton jButtonSaveAs;

    private MGUIStateObservable c_stateobs;

    private MGUIPropertiesTab c_props;

    private MModel c_model;

    /**
     * Creates the designer view with its tool panel and drawing area.
     */
    public MGUIView() {
        super();

        // Same grey as the tool buttons, so the buttons blend into the panel behind them.
        this.setBackground(new java.awt.Color(153, 153, 153));

        c_panelMD = new MGUIJPanel();
        c_scroll = new JScrollPane();
        c_tools = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jButtonOpen = new JButton();
        jButtonSave = new JButton();
        jButtonSaveAs = new JButton();
        c_props = new MGUIPropertiesTab(this);
        c_stateobs = new MGUIStateObservable();

        // Fixed 1024x768 drawing surface; the scroll pane shows scrollbars once the window is
        // smaller than this.
        c_panelMD.setPreferredSize(new java.awt.Dimension(1024, 768));

        // The gaps below keep the empty panel at its preferred 1024x768, so a GroupLayout with no
        // components still reports that size to the scroll pane.
        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(c_panelMD);
        c_panelMD.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 1024, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 768, Short.MAX_VALUE)
        );

        c_scroll.setViewportView(c_panelMD);

        jButton1.setBackground(new java.awt.Color(153, 153, 153));
        jButton1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        jButton2.setBackground(new java.awt.Color(153, 153, 153));
        jButton2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        jButton3.setBackground(new java.awt.Color(153, 153, 153));
        jButton3.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        jButtonOpen.setBackground(new java.awt.Color(153, 153, 153));
        jButtonOpen.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        jButtonSave.setBackground(new java.awt.Color(153, 153, 153));
        jButtonSave.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        jButtonSaveAs.setBackground(new java.awt.Color(153, 153, 153));
        jButtonSaveAs.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        c_tools.setBackground(new java.awt.Color(204, 204, 204));

        // The tools column keeps its preferred width; only the scroll pane takes extra horizontal
        // space.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(this);
        this.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(c_tools, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(c_scroll, javax.swing.GroupLayout.DEFAULT_SIZE, 695, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(c_scroll, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 628, Short.MAX_VALUE)
                        .addComponent(c_tools, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Repeats the earlier setViewportView call with the same panel.
        c_scroll.setViewportView(c_panelMD);
        // getResource returns null if the icon is not on the classpath, and the ImageIcon
        // constructor then throws, so the view cannot be built without these three images.
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/verf/mddesigner/resources/ico_select.png")));
        jButton1.setPreferredSize(new java.awt.Dimension(60, 60));
        // Tool buttons react on mousePressed, not on action events, so keyboard activation of the
        // button does not switch tools.
        jButton1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jButton1MousePressed(evt);
            }
        });

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/verf/mddesigner/resources/ico_mode.png"))); // NOI18N
        jButton2.setPreferredSize(new java.awt.Dimension(60, 60));
        jButton2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jButton2MousePressed(evt);
            }
        });

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/verf/mddesigner/resources/ico_trans.png"))); // NOI18N
        jButton3.setPreferredSize(new java.awt.Dimension(60, 60));
        jButton3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jButton3MousePressed(evt);
            }
        });

        jButtonOpen.setText("Open");

        // Save has no listener; only Open and Save As do anything.
        jButtonSave.setText("Save");


        jButtonSaveAs.setText("Save As...");

        jButtonOpen.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jButtonOpenMousePressed(evt);
            }
        });

        jButtonSaveAs.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jButtonSaveAsMousePressed(evt);
            }
        });

        // Layout: three 60x60 tool buttons in a row, then the stacked Open/Save/Save As buttons,
        // with the property tabs below them.
        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(c_tools);
        c_tools.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jButton2, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jButton3, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(jButtonOpen, javax.swing.GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE)
                                                        .addComponent(jButtonSave, javax.swing.GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE)
                                                        .addComponent(jButtonSaveAs, javax.swing.GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE))
                                                .addContainerGap())
                                        .addComponent(c_props, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 338, Short.MAX_VALUE)))
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addGap(22, 22, 22)
                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jButton2, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jButton3, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                .addComponent(jButtonOpen)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jButtonSave)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jButtonSaveAs))
                                )
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 18, Short.MAX_VALUE)
                                .addComponent(c_props, javax.swing.GroupLayout.PREFERRED_SIZE, 553, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(40, 40, 40))
        );

        // The controller must be created after all widgets exist, because setControler passes it
        // on to the drawing panel and the state observable.
        MControler controler = new MControler();

        controler.setView(this);
        this.setControler(controler);

        // The model is taken from the controller, so the view and the controller always share one
        // model instance.
        c_model = controler.getModel();

    }

    /**
     * Registers the controller as an observer of tool changes and hands it to the drawing panel;
     * calling it twice adds the observer twice.
     */
    public void setControler(MControler controler) {

        c_panelMD.setControler(controler);
        c_stateobs.addObserver(controler);

    }

    public MModel getModel() {

        return c_model;

    }

    /**
     * Tool state 2 comes from the transition button, 1 from the mode button and 0 from the select
     * button; setUpdated must follow setState so that observers get told of the change.
     */
    private void jButton3MousePressed(MouseEvent evt) {
        c_stateobs.setState(2);
        c_stateobs.setUpdated();
    }

    private void jButton2MousePressed(MouseEvent evt) {
        c_stateobs.setState(1);
        c_stateobs.setUpdated();
    }

    private void jButton1MousePressed(MouseEvent evt) {
        c_stateobs.setState(0);
        c_stateobs.setUpdated();
    }

    /**
     * Asks for a target file and writes the model as XML. Cancelling either the chooser or the
     * overwrite prompt leaves the disk unchanged.
     */
    private void jButtonSaveAsMousePressed(MouseEvent evt) {
        File file = null;

        JFileChooser fc = new JFileChooser();
        fc.setDialogType(JFileChooser.SAVE_DIALOG);
        fc.setDialogTitle("Save as...");
        fc.setCurrentDirectory(new File("."));
        // Default name is newMD.mch in the working directory.
        fc.setSelectedFile(new File("newMD.mch"));
        fc.setFileFilter(new MGUIFileFilter());

        int result = fc.showSaveDialog(this);
        // Only CANCEL and APPROVE are handled; an ERROR_OPTION result falls through and nothing
        // happens.
        if (result == JFileChooser.CANCEL_OPTION) {
            return;
        } else if (result == JFileChooser.APPROVE_OPTION) {
            File fFile = fc.getSelectedFile();
            if (fFile.exists()) {
                // The overwrite prompt only appears when the chosen file already exists; only OK
                // writes it, so closing the prompt keeps the file as Cancel does.
                int response = JOptionPane.showConfirmDialog(this,
                        "Overwrite existing file?",
                        "Confirm Overwrite",
                        JOptionPane.OK_CANCEL_OPTION,
                        JOptionPane.QUESTION_MESSAGE);
                if (response != JOptionPane.OK_OPTION)
                    return;
            }

            // The writer does its work in the constructor; the object itself is not kept.
            try {
                new MDXmlWriter(this.c_model, fc.getSelectedFile().getAbsolutePath());
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(this, "The file could not be saved: " + ex.getMessage(), "Modechart Designer Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Asks for a file and loads it into the current model through the reader.
     */
    private void jButtonOpenMousePressed(MouseEvent evt) {
        File file = null;

        JFileChooser fc = new JFileChooser();
        fc.setDialogType(JFileChooser.OPEN_DIALOG);
        fc.setApproveButtonText("Open");
        fc.setDialogTitle("Open");
        fc.setCurrentDirectory(new File( "." ));
        fc.setFileFilter(new MGUIFileFilter());

        int result = fc.showOpenDialog( this );
        if(result == JFileChooser.CANCEL_OPTION){
            return;
        }
        else if(result == JFileChooser.APPROVE_OPTION){
            File fFile = fc.getSelectedFile();

            // The reader also runs in its constructor, filling c_model in place instead of
            // replacing it, so references to the model held by the controller stay valid.
            new MDXmlReader( this.c_model, fc.getSelectedFile().getAbsolutePath());
        }
    }

    public MGUIJPanel getPanel() {

        return c_panelMD;

    }

    public void loadModeProps(MDModeProperty prop) {

        c_props.loadModeProps(prop);

    }

    public void loadTransProps(MDTransProperty prop) {

        c_props.loadTransProps(prop);

    }

}
