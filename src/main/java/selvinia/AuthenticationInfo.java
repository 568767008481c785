/*
 * Builds a plain-text report of the program version, the dongle serial number, the current system
 * time and the current authentication state, and shows it in its own window. The report is built
 * by static methods, so other code can get the same text without opening the window.
 * getAuthInfoString adds the two fixed description blocks;
 * getAuthInfoStringWithoutUserDescriptions stops after the status section. The constructor builds
 * the components and then fills the text area. The toolbar button calls populateAuthInfo again, so
 * each press queries the clock and the authentication client again.
 */
package selvinia;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.LayoutStyle;

import selvinia.SELVINIAConst.SELVINIAConst;
import selvinia.SELVINIAConst.OUNPPMAuthenticationClient;
import selvinia.SELVINIAConst.OUNPPMClientAuthenticationInfo;

public class AuthenticationInfo extends javax.swing.JFrame {

    private javax.swing.JToolBar jToolBar1;
    private javax.swing.JButton jButRefreshAuthInfo;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Holds the whole report; populateAuthInfo replaces its text on each call rather than
     * appending to it.
     */
    private javax.swing.JTextArea jTxtAuthInfo;

    public AuthenticationInfo() {
        super("OUNPPM Authentication Information");
        initComponents();
        // Must run after initComponents, which sets EXIT_ON_CLOSE. With this override, closing
        // this window disposes only this frame instead of ending the JVM, and reversing the two
        // calls would bring the exit behaviour back.
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        // Depends on jTxtAuthInfo, which initComponents creates, so it has to come after that call
        // or setText would hit a null field.
        populateAuthInfo();
    }

    /**
     * Returns a string containing authentication information, without the process and dongle descriptions
     * @return String containing authentication information, without the process and dongle descriptions
     */
    public static String getAuthInfoStringWithoutUserDescriptions() {
        StringBuilder s = new StringBuilder();

        s.append("Version:\n" + Version.getFileVersionInfo() + "\n");

        s.append("Hardware Dongle ID: " + SELVINIAConst.getSerialNumber() + "\n");
        s.append("Current System Time: " + OUNPPMAuthenticationClient.getTimeNow() + "\n\n");

        s.append("Current Authentication Information:\n");
        OUNPPMClientAuthenticationInfo info = null;

        // Any exception from building the info object or fetching the black list, not only a
        // missing file, produces the single "not available" line. In that case info stays null and
        // the status block below is skipped.
        try {
            info = new OUNPPMClientAuthenticationInfo(OUNPPMAuthenticationClient.getBlackList());
        } catch (Exception e) {
            s.append("Authentication File is not available... See 'Authentication Process' below.\n");
        }

        if (info != null) {

            (s.append("Server Time stamp: " + info.getServerTStoString() + "\n")).
            append("Auth Client ID: " + info.getDongleID() + "\n").
            append("-----------------------\n").
            append("Remaining Grace Period: " + info.getTimeRemainingInGracePeriodHumanReadable() + "\n").
            append("-----------------------\n");
        }

        // The blank line is added in both branches, so the report always ends with an empty line.
        s.append("\n");
        return s.toString();
    }

    /**
     * Return a String containing the authentication information and descriptions
     * @return String containing authentication information
     */
    public static String getAuthInfoString() {
        String s = "";

        s += "Version:\n" + Version.getFileVersionInfo() + "\n";

        s += "Hardware Dongle ID: " + SELVINIAConst.getSerialNumber() + "\n";
        s += "Current System Time: " + OUNPPMAuthenticationClient.getTimeNow() + "\n\n";

        s += "Current Authentication Information:\n";
        OUNPPMClientAuthenticationInfo info = null;

        try {
            // Built again on every call, so each report reflects the authentication client's state
            // at that moment.
            info = new OUNPPMClientAuthenticationInfo(OUNPPMAuthenticationClient.getBlackList());
        } catch (Exception e) {
            s += "Authentication File is not available... See 'Authentication Process' below.\n";
        }

        if (info != null) {
            s += "Server Time stamp: " + info.getServerTStoString() + "\n";
            s += "Auth Client ID: " + info.getDongleID() + "\n";
            s += "-----------------------\n";
            s += "Remaining Grace Period: " + info.getTimeRemainingInGracePeriodHumanReadable() + "\n";
            s += "-----------------------\n";
        }

        s += "\n";
        // Unlike the StringBuilder version above, this one appends both fixed descriptions, each
        // preceded by a blank line: first the process text, then the dongle text.
        s += getAuthenticationProcessDescription();

        s += "\n";
        s += getHardwareDongleDescription();

        return s;
    }

    /**
     * Returns constant text only; the 30-day figures are written into the string and are not
     * derived from the grace period value shown in the status block.
     */
    public static String getAuthenticationProcessDescription() {
        String s = "";

        s += "Authentication Process:\n" +
                "-----------------------\n" +
                "When OUNPPM runs for the first time, an authentication file is created after securely validating authenticity with an online server. After creation/validation, this authentication file remains valid for 30 days. During this time, OUNPPM will run without requiring any network connection. If 30 days elapses without communicating with the online server, the authentication file will expire and OUNPPM will not run until the online server can be reached. The 'Grace Period Remaining', shown above indicates the time remaining.\n\n" +
                "This grace period enables OUNPPM to run without an internet connection for 30 days. If a user will be unable to access the internet for a prolonged period, they may wish to verify OUNPPM immediately before disconnecting, thereby achieving up to 30 days of OUNPPM operation. This verification can be performed by simply running OUNPPM with a valid internet connection. Ensure the 'Grace Period Remaining' says ~29-30 days remaining. This indicates successful authentication.\n\n" +
                "OUNPPM attempts to validate with an online server each time it starts. If successful, the 30 day grace period restarts.\n";

        return s;
    }

    /**
     * Ends without a trailing newline, so anything appended after it continues on the same line.
     */
    public static String getHardwareDongleDescription() {
        String s = "";

        s += "Hardware Dongle Information:\n" +
                "----------------------------\n" +
                "OUNPPM requires that the included USB Hardware Dongle be inserted in order for OUNPPM to operate. Once inserted and validated, the hardware dongle becomes 'keyed' with the particular installation. The same hardware dongle must be used throughout the remainder of the grace period.";

        return s;
    }

    protected void populateAuthInfo() {
        String s = getAuthInfoString();

        s += getAuthenticationProcessDescription();

        s += getHardwareDongleDescription();

        // getAuthInfoString already includes both description blocks, so the text area receives
        // the full report.
        jTxtAuthInfo.setText(getAuthInfoString());
        // Moves the caret back to the start so the scroll pane shows the top of the report after
        // the text is replaced.
        jTxtAuthInfo.setCaretPosition(0);
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jTxtAuthInfo = new javax.swing.JTextArea();
        jToolBar1 = new javax.swing.JToolBar();
        jButRefreshAuthInfo = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setName("Form"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        // Read-only and word-wrapped, so the long description paragraphs break at word boundaries
        // to fit the pane width instead of needing horizontal scrolling.
        jTxtAuthInfo.setEditable(false);
        jTxtAuthInfo.setColumns(20);
        jTxtAuthInfo.setLineWrap(true);
        jTxtAuthInfo.setRows(5);
        jTxtAuthInfo.setWrapStyleWord(true);
        jTxtAuthInfo.setName("jTxtAuthInfo"); // NOI18N
        jScrollPane1.setViewportView(jTxtAuthInfo);

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);
        jToolBar1.setName("jToolBar1"); // NOI18N

        // The refresh button's icon and label come from the Swing Application Framework resource
        // map for this class, so changing them means editing its resources, not this code.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(AuthenticationInfo.class);
        jButRefreshAuthInfo.setIcon(resourceMap.getIcon("jButRefreshAuthInfo.icon")); // NOI18N
        jButRefreshAuthInfo.setText(resourceMap.getString("jButRefreshAuthInfo.text")); // NOI18N
        jButRefreshAuthInfo.setFocusable(false);
        jButRefreshAuthInfo.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButRefreshAuthInfo.setName("jButRefreshAuthInfo"); // NOI18N
        jButRefreshAuthInfo.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButRefreshAuthInfo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButRefreshAuthInfoActionPerformed(evt);
            }
        });
        jToolBar1.add(jButRefreshAuthInfo);

        // The toolbar is fixed at its preferred size (149 wide) with a stretchable gap after it.
        // The scroll pane starts at 505 by 397 and grows to take all remaining width and height.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jToolBar1, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 505, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jToolBar1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 397, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Sizes the frame from the preferred sizes above, so the initial window fits the 505 by
        // 397 text area plus the toolbar.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Rebuilds the whole report, repeating the version, dongle, time and authentication lookups.
     */
    private void jButRefreshAuthInfoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButRefreshAuthInfoActionPerformed
        populateAuthInfo();
    }//GEN-LAST:event_jButRefreshAuthInfoActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Picks Nimbus only if it is installed; otherwise the default look and feel stays. Each of
        // the four failures is logged at SEVERE and startup continues.
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(AuthenticationInfo.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(AuthenticationInfo.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(AuthenticationInfo.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(AuthenticationInfo.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // The frame is created on the event dispatch thread, because Swing components must be
        // built and shown there.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new AuthenticationInfo().setVisible(true);
            }
        });
    }
}
