/*
 * Form for viewing and editing one MDModeProperty: a name field, a Serial/Parallel combo, an
 * initial checkbox and a wrapping description area. loadPropertyData copies the property into the
 * widgets. Releasing the mouse on the Apply button writes all four widget values back into that
 * same property object and repaints a container above the pane, so the canvas shows the change.
 * Nothing reaches the property until Apply is used.
 */
package verf.mddesigner.gui.mvc.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import verf.mddesigner.gui.mvc.model.mode.MDModeProperty;

public class MGUIModePane extends JPanel {

    private javax.swing.JScrollPane jScrollPaneDescription;
    private javax.swing.JTextArea jTextAreaDescription;
    private javax.swing.JLabel jLabelName;
    private javax.swing.JLabel jLabelType;
    private javax.swing.JLabel jLabelInitial;
    private javax.swing.JLabel jLabelDescription;
    private javax.swing.JButton jButtonApply;
    private javax.swing.JComboBox jComboBoxMode;
    private javax.swing.JTextField jTextFieldName;
    private javax.swing.JCheckBox jCheckBoxInitial;
    /**
     * The property that Apply writes to; it is replaced whenever loadPropertyData is called.
     */
    private MDModeProperty c_prop;

    public MGUIModePane(MDModeProperty prop) {
        this.c_prop = prop;

        jScrollPaneDescription = new javax.swing.JScrollPane();
        jTextAreaDescription = new javax.swing.JTextArea();
        jLabelName = new javax.swing.JLabel();
        jLabelType = new javax.swing.JLabel();
        jLabelInitial = new javax.swing.JLabel();
        jLabelDescription = new javax.swing.JLabel();
        jButtonApply = new javax.swing.JButton();
        jComboBoxMode = new javax.swing.JComboBox();
        jTextFieldName  = new javax.swing.JTextField();
        jCheckBoxInitial = new javax.swing.JCheckBox();

        // Lines wrap at the area's width, so the horizontal scrollbar is not needed for long
        // descriptions.
        jTextAreaDescription.setColumns(15);
        jTextAreaDescription.setLineWrap(true);
        jTextAreaDescription.setRows(5);
        jScrollPaneDescription.setViewportView(jTextAreaDescription);
        jLabelName.setText("Name:");
        jLabelType.setText("Type:");
        jLabelInitial.setText("Initial:");
        jLabelDescription.setText("Description:");
        jButtonApply.setText("Apply changes");
        jButtonApply.setBackground(new Color(153, 153, 153));
        jButtonApply.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jComboBoxMode.setFont(new Font("Arial", Font.PLAIN, 12));
        // The combo index doubles as the mode code: index 0 is Serial and index 1 is Parallel,
        // matching the 0/1 codes written by MDXmlWriter.
        jComboBoxMode.setModel(new DefaultComboBoxModel(new String[] { "Serial", "Parallel" }));
        jComboBoxMode.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jComboBoxMode.setMinimumSize(new Dimension(54, 22));
        jComboBoxMode.setPreferredSize(new Dimension(59, 24));

        GroupLayout panelLayout = new GroupLayout(this);
        this.setLayout(panelLayout);
        // Horizontally, the description area spans the full width. Above it, a column of labels
        // sits beside a column holding the combo, the name field and the checkbox, and both the
        // area and the fields stretch with the pane. The Apply button is fixed at 160 wide.
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPaneDescription, GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)
                    .addGroup(panelLayout.createSequentialGroup()
                        .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabelName)
                            .addComponent(jLabelType)
                            .addComponent(jLabelInitial, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jComboBoxMode, 0, 136, Short.MAX_VALUE)
                            .addComponent(jTextFieldName, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE)
                            .addComponent(jCheckBoxInitial)))
                    .addComponent(jLabelDescription)
                    .addComponent(jButtonApply, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Vertically, the name row is baseline-aligned, followed by the type row, a 12-pixel gap,
        // the initial row, the description label, a 143-high description area, an 18-pixel gap and
        // the button. A stretchable gap at the bottom absorbs any extra height.
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelName)
                    .addComponent(jTextFieldName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jComboBoxMode, 0, 18, Short.MAX_VALUE)
                    .addComponent(jLabelType, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(12, 12, 12)
                    .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLabelInitial, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jCheckBoxInitial, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jLabelDescription)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jScrollPaneDescription, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addComponent(jButtonApply)
                    .addContainerGap(35, Short.MAX_VALUE))
        );
        // Fills the widgets only after they are built and laid out.
        this.loadPropertyData(prop);
        jButtonApply.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent evt) {
                MGUIModePane.this.onMouseReleased(evt);
            }
        });
    }

    /**
     * The mode must be 0 or 1, because setSelectedIndex rejects an index outside the combo's two
     * entries.
     */
    public void loadPropertyData(MDModeProperty prop) {
        this.c_prop = prop;

        jTextFieldName.setText(prop.getName());
        jComboBoxMode.setSelectedIndex(prop.getMode());
        jCheckBoxInitial.setSelected(prop.getInitial());
        jTextAreaDescription.setText(prop.getDescription());
    }

    /**
     * Copies the widgets back with no checks, so an empty name or description is stored as given.
     */
    private void onMouseReleased(java.awt.event.MouseEvent evt) {
        this.c_prop.setName(jTextFieldName.getText());
        this.c_prop.setMode(jComboBoxMode.getSelectedIndex());
        this.c_prop.setInitial(jCheckBoxInitial.isSelected());
        this.c_prop.setDescription(jTextAreaDescription.getText());

        // The pane must sit at least three containers deep, or one of the getParent calls returns
        // null.
        this.getParent().getParent().getParent().repaint();
    }
}
