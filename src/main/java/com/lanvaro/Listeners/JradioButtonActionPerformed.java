/*
 * Keeps the 1 and 100 radio buttons of FDataInputPreviewNew mutually exclusive, and stores the
 * clicked button's level as the maximum methylation level in AllTypeBean.
 */
package com.lanvaro.Listeners;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.frames.FDataInputPreviewNew;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class JradioButtonActionPerformed implements ActionListener{
	private Object component=null;
	private int level=0;
	public JradioButtonActionPerformed(int level,Object component) {
		this.level=level;
		this.component=component;
	}
	public void actionPerformed(ActionEvent e) {
		FDataInputPreviewNew fipn=(FDataInputPreviewNew) component;
		AllTypeBean.setMaxMethylationLevel(level);
		// Any level other than 1 acts on button 100. If the click deselects the button, it is
		// selected again, so one button of the pair stays on.
		if(fipn.getjRadioButton(level)){
			if(level==1){
				fipn.setjRadioButton(100, false);
			}else{
				fipn.setjRadioButton(1, false);
			}
		}else{
			if(level==1){
				fipn.setjRadioButton(1, true);
				fipn.setjRadioButton(100, false);
			}else{
				fipn.setjRadioButton(100, true);
				fipn.setjRadioButton(1, false);
			}
		}
	}
}
