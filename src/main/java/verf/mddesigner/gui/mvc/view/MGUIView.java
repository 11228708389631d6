/*
 * Holds the designer's main panel: a drawing area inside a scroll pane, with a tool column beside
 * it that has three tool buttons, Open, Save and Save As buttons, and a properties tab. The
 * constructor builds and lays out every widget, then creates an MControler, links it to this view,
 * and takes the model from it. Tool buttons change state only through c_stateobs, which passes
 * each change on to the controller registered as its observer. Open and Save As pass the same
 * model to MDXmlReader and MDXmlWriter, so the controller, the drawing panel and the files all
 * work on one shared MModel.
 */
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

public class MGUIView extends JPanel {

    /**
     * Drawing surface for the chart; it gets the controller in setControler and is returned by
     * getPanel.
     */
    private MGUIJPanel c_panelMD;
    private JScrollPane c_scroll;
    private JPanel c_tools;
    private JButton jButtonSelect;
    private JButton jButtonMode;
    private JButton jButtonTrans;
    private JButton jButtonOpen;
    private JButton jButtonSave;
    private JButton jButtonSaveAs;

    /**
     * Holds the selected tool and notifies the controller registered in setControler whenever a
     * tool button is pressed.
     */
    private MGUIStateObservable c_stateobs;

    private MGUIPropertiesTab c_props;

    /**
     * Same model the controller holds; it is read from the controller at the end of the
     * constructor.
     */
    private MModel c_model;

    /**
     * Creates the designer view with its tool panel and drawing area.
     */
    public MGUIView() {
        super();

        // The same grey (153, 153, 153) is given to every tool button below, so the buttons blend
        // into this panel.
        this.setBackground(new java.awt.Color(153, 153, 153));

        c_panelMD = new MGUIJPanel();
        c_scroll = new JScrollPane();
        c_tools = new JPanel();
        jButtonSelect = new JButton();
        jButtonMode = new JButton();
        jButtonTrans = new JButton();
        jButtonOpen = new JButton();
        jButtonSave = new JButton();
        jButtonSaveAs = new JButton();
        c_props = new MGUIPropertiesTab(this);
        c_stateobs = new MGUIStateObservable();

        // The 1024x768 preferred size, together with the matching gaps in this panel's own layout,
        // sets how far the scroll pane can scroll before the panel grows.
        c_panelMD.setPreferredSize(new java.awt.Dimension(1024, 768));

        javax.swing.GroupLayout panelMDLayout = new javax.swing.GroupLayout(c_panelMD);
        c_panelMD.setLayout(panelMDLayout);
        panelMDLayout.setHorizontalGroup(
                panelMDLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 1024, Short.MAX_VALUE)
        );
        panelMDLayout.setVerticalGroup(
                panelMDLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 768, Short.MAX_VALUE)
        );

        c_scroll.setViewportView(c_panelMD);

        jButtonSelect.setBackground(new java.awt.Color(153, 153, 153));
        jButtonSelect.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        jButtonMode.setBackground(new java.awt.Color(153, 153, 153));
        jButtonMode.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        jButtonTrans.setBackground(new java.awt.Color(153, 153, 153));
        jButtonTrans.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        jButtonOpen.setBackground(new java.awt.Color(153, 153, 153));
        jButtonOpen.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        jButtonSave.setBackground(new java.awt.Color(153, 153, 153));
        jButtonSave.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        jButtonSaveAs.setBackground(new java.awt.Color(153, 153, 153));
        jButtonSaveAs.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        c_tools.setBackground(new java.awt.Color(204, 204, 204));

        // Tools sit on the left at their preferred width, and the scroll pane fills the rest,
        // starting at a preferred width of 695 and growing without limit.
        javax.swing.GroupLayout panelLayout = new javax.swing.GroupLayout(this);
        this.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
                panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(panelLayout.createSequentialGroup()
                                .addComponent(c_tools, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(c_scroll, javax.swing.GroupLayout.DEFAULT_SIZE, 695, Short.MAX_VALUE))
        );
        panelLayout.setVerticalGroup(
                panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(c_scroll, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 628, Short.MAX_VALUE)
                        .addComponent(c_tools, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        c_scroll.setViewportView(c_panelMD);
        // Icons are loaded from the classpath, so the resource paths must stay in step with the
        // packaged resources folder.
        jButtonSelect.setIcon(new javax.swing.ImageIcon(getClass().getResource("/verf/mddesigner/resources/ico_select.png")));
        jButtonSelect.setPreferredSize(new java.awt.Dimension(60, 60));
        // Listens for mouse presses rather than action events, so the tool changes as the button
        // goes down, and activating the button from the keyboard does not reach this handler.
        jButtonSelect.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jButtonSelectMousePressed(evt);
            }
        });

        jButtonMode.setIcon(new javax.swing.ImageIcon(getClass().getResource("/verf/mddesigner/resources/ico_mode.png"))); // NOI18N
        jButtonMode.setPreferredSize(new java.awt.Dimension(60, 60));
        jButtonMode.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jButtonModeMousePressed(evt);
            }
        });

        jButtonTrans.setIcon(new javax.swing.ImageIcon(getClass().getResource("/verf/mddesigner/resources/ico_trans.png"))); // NOI18N
        jButtonTrans.setPreferredSize(new java.awt.Dimension(60, 60));
        jButtonTrans.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jButtonTransMousePressed(evt);
            }
        });

        jButtonOpen.setText("Open");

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

        // Three 60x60 tool buttons sit in a row, with Open, Save and Save As stacked in a column
        // to their right (preferred width 126). The properties tab runs under them across the full
        // width, with a preferred height of 553, a 22-pixel gap above the buttons and 40 pixels
        // below the tab.
        javax.swing.GroupLayout toolsLayout = new javax.swing.GroupLayout(c_tools);
        c_tools.setLayout(toolsLayout);
        toolsLayout.setHorizontalGroup(
                toolsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(toolsLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(toolsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(toolsLayout.createSequentialGroup()
                                                .addComponent(jButtonSelect, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jButtonMode, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jButtonTrans, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addGroup(toolsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(jButtonOpen, javax.swing.GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE)
                                                        .addComponent(jButtonSave, javax.swing.GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE)
                                                        .addComponent(jButtonSaveAs, javax.swing.GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE))
                                                .addContainerGap())
                                        .addComponent(c_props, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 338, Short.MAX_VALUE)))
        );
        toolsLayout.setVerticalGroup(
                toolsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(toolsLayout.createSequentialGroup()
                                .addGap(22, 22, 22)
                                .addGroup(toolsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(toolsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                .addComponent(jButtonSelect, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jButtonMode, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jButtonTrans, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(toolsLayout.createSequentialGroup()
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

        // The controller is created here, not passed in, so every view owns its own controller and
        // model.
        MControler controler = new MControler();

        controler.setView(this);
        this.setControler(controler);

        // This assignment runs after setView and setControler, so any call to getModel made during
        // those two calls would return null.
        c_model = controler.getModel();

    }

    /**
     * Connects the controller both to the drawing panel and to the tool-state observable; each
     * call adds one more observer, so calling it twice would notify that controller twice.
     */
    public void setControler(MControler controler) {

        c_panelMD.setControler(controler);
        c_stateobs.addObserver(controler);

    }

    /**
     * Returns the model taken from the controller in the constructor; it is null until the
     * constructor has finished.
     */
    public MModel getModel() {

        return c_model;

    }

    /**
     * Each tool button sets its tool state; setUpdated must follow setState so that observers get
     * told of the change.
     */
    private void jButtonTransMousePressed(MouseEvent evt) {
        c_stateobs.setState(MGUIStateObservable.SEL_TRANS);
        c_stateobs.setUpdated();
    }

    private void jButtonModeMousePressed(MouseEvent evt) {
        c_stateobs.setState(MGUIStateObservable.SEL_MODE);
        c_stateobs.setUpdated();
    }

    private void jButtonSelectMousePressed(MouseEvent evt) {
        c_stateobs.setState(MGUIStateObservable.SEL_SELECT);
        c_stateobs.setUpdated();
    }

    /**
     * Suggests newMD.mch in the working directory, shows only the files MGUIFileFilter accepts,
     * and asks before replacing a file that already exists.
     */
    private void jButtonSaveAsMousePressed(MouseEvent evt) {
        JFileChooser fc = new JFileChooser();
        fc.setDialogType(JFileChooser.SAVE_DIALOG);
        fc.setDialogTitle("Save as...");
        fc.setCurrentDirectory(new File("."));
        fc.setSelectedFile(new File("newMD.mch"));
        fc.setFileFilter(new MGUIFileFilter());

        // A result that is neither Cancel nor Approve, such as a dialog error, falls through both
        // branches and does nothing.
        int result = fc.showSaveDialog(this);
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

            // Creating the writer is the save step itself. An IOException is shown to the user
            // with its message, and the model is left unchanged.
            try {
                new MDXmlWriter(this.c_model, fc.getSelectedFile().getAbsolutePath());
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(this, "The file could not be saved: " + ex.getMessage(), "Modechart Designer Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Loads a chart into the shared model from a file picked in the working directory, offering
     * only files MGUIFileFilter accepts.
     */
    private void jButtonOpenMousePressed(MouseEvent evt) {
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
            // The reader fills this.c_model in place, so the controller and panel, which share
            // that object, work with the loaded content; the view keeps no reference to the
            // reader.
            new MDXmlReader( this.c_model, fc.getSelectedFile().getAbsolutePath());
        }
    }

    /**
     * Gives access to the drawing surface that holds the chart.
     */
    public MGUIJPanel getPanel() {

        return c_panelMD;

    }

    /**
     * Shows the given mode's settings in the properties tab.
     */
    public void loadModeProps(MDModeProperty prop) {

        c_props.loadModeProps(prop);

    }

    /**
     * Shows the given transition's settings in the properties tab.
     */
    public void loadTransProps(MDTransProperty prop) {

        c_props.loadTransProps(prop);

    }

}
