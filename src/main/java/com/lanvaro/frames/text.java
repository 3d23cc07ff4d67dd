/*
 * Shows a small undecorated modal dialog from which the user picks one of three services. Each
 * service button gets a ChangeselectAction built with this dialog and the service's name. The
 * constructor records the owner's position in Futil and places the dialog just inside the owner.
 * It then builds the controls in ini, and only after that sizes and undecorates the dialog, all
 * before it is shown. The select flag starts false and is read by main once the modal setVisible
 * call returns; Exit hides the dialog without touching it.
 */
package com.lanvaro.frames;

import com.lanvaro.Listeners.ChangeselectAction;
import com.lanvaro.utils.Futil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class text extends JDialog {

	private static final long serialVersionUID = 1L;
	private JButton QDCMR,QDMR;
	private JButton QDEG;
	private JButton jButtonSpecificity,Exit;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;	
	private JLabel jLabel5;
	private JLabel jLable0;
	private JPanel jPanel1;
	private JSplitPane jSplitPane1;
	public JSplitPane jSplitPane2;
	/**
	 * The owner frame, kept for getParent and set from the constructor argument.
	 */
	private Frame parent;
		
	/**
	 * parent must be non-null: its location is read straight away, so a null owner fails with a
	 * NullPointerException before the dialog is built.
	 */
	public text(Frame parent, boolean modal) {
		super(parent, modal);
		this.setParent(parent);
		
		double x=parent.getLocation().getX();
		double y=parent.getLocation().getY();
		Futil.setX(x);
		Futil.setY(y);
		
		// Offsets the dialog 5 pixels right and 28 pixels down from the owner's corner. An owner
		// at (100, 200) puts it at (105, 228), and the casts drop any fractional part.
		this.setLocation( (int)parent.getLocation().getX()+5 , (int)parent.getLocation().getY()+28);
		this.setResizable(false);
		this.setTitle("EpiDiff");
		
		// Builds every control and the layout before any sizing, so the size below applies to the
		// finished content pane.
		ini();
		
		// Only the last call decides the final state: the dialog ends up 299 pixels wide and 540
		// pixels high.
		for(int i=0;i<300;i++){
			this.setSize(i, 540);
		}
		// Allowed here only because the dialog has not yet been shown or packed; setUndecorated
		// throws IllegalComponentStateException once the window is displayable.
		this.setUndecorated(true);	
		System.out.println("jinuu");
	}
	
	/**
	 * Shows the chooser over a hidden parent frame. The modal dialog returns once a service has
	 * been chosen (select set, the main window opens) or Exit hid it (the program ends).
	 */
	public static void main(String[] args) {
		text dialog = new text(new Frame(), true);
		dialog.setVisible(true);
		if (!dialog.getselect()) {
			System.exit(0);
		}
	}

	/**
	 * Creates every control, wires the three service buttons and Exit, makes jPanel1 the content
	 * pane and gives it a GroupLayout. Each icon is loaded from the classpath under /images. A
	 * missing file makes getResource return null and the ImageIcon constructor throw, so the
	 * dialog cannot be built without those images.
	 */
	public void ini(){
		jSplitPane1 = new JSplitPane();
		jPanel1 = new text_jpanel(210, 500, null);
		QDMR = new JButton();
		QDCMR = new JButton();
		jLable0 = new JLabel();
		QDEG = new JButton();
		jButtonSpecificity = new JButton();
		jLabel2 = new JLabel();
		jLabel3 = new JLabel();
		jLabel4 = new JLabel();
		jLabel5 = new JLabel();
		Exit = new JButton ();
		jSplitPane2 =  new JSplitPane();
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		jSplitPane1.setDividerSize(10);
		jPanel1.setFont(new java.awt.Font("Arial", 0, 12));
		jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(new java.awt.Color(0, 153, 255), null), "Select", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12), new Color(0, 0, 255)));
		QDMR.setFont(new java.awt.Font("Arial", 1, 12));
		QDMR.setIcon(new ImageIcon(getClass().getResource("/images/QDMR.png")));
		QDMR.addActionListener(new ChangeselectAction(this,"QDMR"));  
		
		QDCMR.setFont(new java.awt.Font("Arial", 1, 12));
		QDCMR.setIcon(new ImageIcon(getClass().getResource("/images/QDCMR.png")));
		QDCMR.setEnabled(true); // NOI18N
		QDCMR.addActionListener(new ChangeselectAction(this,"QDCMR")); 
		                
        jLable0.setFont(new java.awt.Font("Arial", 1, 15));
		jLable0.setForeground(new java.awt.Color(0, 0, 255));
		jLable0.setHorizontalAlignment(SwingConstants.CENTER);
		jLable0.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font size=20>EpiDiff</font><br>Please select the service you want</html>");
		        
		QDEG.setFont(new java.awt.Font("Arial", 1, 12));
		QDEG.setIcon(new ImageIcon(getClass().getResource("/images/QDEG.png")));
		QDEG.setEnabled(true); // NOI18N
		QDEG.addActionListener(new ChangeselectAction(this,"QDEG")); 
		   
		jButtonSpecificity.setFont(new java.awt.Font("Arial", 1, 12));
        jButtonSpecificity.setText("xxx");
        jButtonSpecificity.setEnabled(true); // NOI18N
        // Hidden together with jLabel4; GroupLayout by default leaves out invisible components, so
        // neither takes any space in the layout.
        jButtonSpecificity.setVisible(false);
        
     
        jLabel2.setFont(new Font("Arial", 0, 15));
		jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel2.setText("For chromatin modification");
		jLabel2.setForeground(Color.blue);
		 
		jLabel3.setFont(new Font("Arial", 0, 15));
		jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel3.setText("For Gene Expression");
		jLabel3.setForeground(Color.blue);
		
		
		
		jLabel4.setFont(new java.awt.Font("Arial", 0, 15));
		jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel4.setText("ppkspssaij");
		jLabel4.setVisible(false);
		
		jLabel5.setFont(new Font("Arial", 0, 15));
		jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel5.setText("For DNA methylation");
		jLabel5.setForeground(Color.blue);
		
		Exit.setFont(new java.awt.Font("Arial", 1, 12));
		Exit.setText("Exit");
		Exit.setEnabled(true); 
		
		Exit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only hides the dialog. For a modal dialog this returns control to the caller of
				// setVisible(true), and main then exits unless select was set.
				text.this.setVisible(false);
			}
		});

		
		this.setContentPane(jPanel1);      
		 GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		 jPanel1.setLayout(jPanel1Layout);
		   // Horizontally, jLabel2 and jLabel3 start after a fixed 61-pixel gap, and jLabel5 sits
		   // between flexible gaps on the trailing side. The title, the service buttons and Exit
		   // stretch between container gaps from a preferred width of 145 pixels, so they share
		   // the dialog's width.
		   jPanel1Layout.setHorizontalGroup(
				   jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		           .addGroup(jPanel1Layout.createSequentialGroup()
		        		   .addGap(61, 61, 61)
		        		   .addComponent(jLabel2)
		        		   .addContainerGap(66, Short.MAX_VALUE))
		           .addGroup(jPanel1Layout.createSequentialGroup()
			        		   .addGap(61, 61, 61)
			        		   .addComponent(jLabel3)
			        		   .addContainerGap(66, Short.MAX_VALUE))
		           .addGroup(jPanel1Layout.createSequentialGroup()
		        		   .addContainerGap()
		        		   .addComponent(Exit, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
		        		   .addContainerGap())	
		           .addGroup(jPanel1Layout.createSequentialGroup()
		        		   .addContainerGap()
		        		   .addComponent(jButtonSpecificity, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
		        		   .addContainerGap())		         
		           .addGroup(jPanel1Layout.createSequentialGroup()
		        		   .addContainerGap()
		        		   .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		        				   .addComponent(QDEG, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
		        				   .addComponent(jLable0, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
		        		   		   .addComponent(QDCMR, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
		      		    		   .addComponent(QDMR, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
		        				   )
		        		   .addContainerGap())
		           .addGroup(jPanel1Layout.createSequentialGroup()
		        		   .addGap(63, 63, 63)
		        		   .addComponent(jLabel4)
		        		   .addContainerGap(64, Short.MAX_VALUE))	         
		           .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
		        		   .addContainerGap(64, Short.MAX_VALUE)
		        		   .addComponent(jLabel5)
		        		   .addContainerGap(66, Short.MAX_VALUE))
		           );		
		 
		 // Vertically, the title comes first at 58 pixels high, then each caption directly above
		 // its button: chromatin modification over QDCMR, DNA methylation over QDMR, and gene
		 // expression over QDEG. The pairs are separated by 20-pixel gaps, followed by Exit and a
		 // trailing gap of at least 151 pixels.
		 jPanel1Layout.setVerticalGroup(
				 jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)	    	 
			     .addGroup(jPanel1Layout.createSequentialGroup()
				    	 .addGap(22, 22, 22)
				    	 .addComponent(jLable0, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
				    	 .addGap(20, 20, 20)
				    	 .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				    	 .addComponent(jLabel2)
				    	 .addComponent(QDCMR)
				    	 .addGap(20, 20, 20)
				    	 .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				    	 .addComponent(jLabel5)
				    	 .addComponent(QDMR)
				    	 .addGap(20, 20, 20)
				    	 .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				    	 .addComponent(jLabel3)
				    	 .addComponent(QDEG)
				    	 .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				    	 .addComponent(jLabel4)
				    	 .addGap(12, 12, 12)
				    	 .addComponent(jButtonSpecificity)
				    	 .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				    	 .addGap(10, 10, 10)
				    	 .addComponent(Exit)
				    	 .addContainerGap(151, Short.MAX_VALUE))
		           );
		                   
		
	}
	/**
	 * Stays false until setselect changes it; main quits the program when it is still false after
	 * the dialog closes.
	 */
	private  boolean selsct = false;
	public void setselect(boolean ii){
	selsct = ii;
	}

	public boolean getselect(){
	return selsct;
	}
	/**
	 * Overrides Component.getParent with a Frame return type and returns the stored owner, which
	 * the constructor sets to the same frame it passes to super.
	 */
	public Frame getParent() {
		return parent;
	}

	public void setParent(Frame parent) {
		this.parent = parent;
	}

}
