/*
 * Runs the data processing step when OK is pressed in the input preview dialog. A worker thread
 * drives file processing and the progress dialog. Once that dialog returns, the processed file
 * table is loaded and the dialog switches to its last tabs.
 */
package com.lanvaro.Listeners;

import com.lanvaro.beans.InputFilePath;
import com.lanvaro.frames.FDataInputPreviewNew;
import com.lanvaro.frames.OK_Dolage;
import com.lanvaro.main.control.CinputFileTable;
import com.lanvaro.main.control.CreateThreadFileProcess;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 数据处理中OK按钮的监听器
 *
 */
public class OK_ProcessData implements ActionListener {
	private Object owner = null;

	/**
	 * owner must be an FDataInputPreviewNew; title is not used.
	 */
	public OK_ProcessData(Dialog owner, String title) {
		this.owner = owner;

	}

	public void actionPerformed(ActionEvent e) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				FDataInputPreviewNew cfpt = (FDataInputPreviewNew) owner;

				Thread th = new Thread(new Runnable() {
					public void run() {
						CreateThreadFileProcess ctfi = new CreateThreadFileProcess();
						ctfi.start();
						// Progress is set to 68 after the processing thread starts, and to 100
						// after the new file and input path are set.
						OK_Dolage.ProgressBar(68);
						ctfi.setNewFile();
						InputFilePath.setInfilepath("RanTime~~^^\\AfterProcessingDataFlie.txt");
						OK_Dolage.ProgressBar(100);
					}
				});
				OK_Dolage fin = new OK_Dolage(cfpt, true);
				// The dialog is given the worker thread, which starts once the dialog's bars exist.
				fin.setZixiancheng(th);
				th.start();
				fin.setVisible(true);
				CinputFileTable cft = new CinputFileTable();
				// The tabs switch and the OK button is hidden only if the file table loads.
				if (cft.inputfiletable(cfpt, true)) {// 显示上传好的文件
					cfpt.getJtabinfile().setSelectedIndex(1);
					FDataInputPreviewNew.getjTabbedPane1()
							.setSelectedIndex(FDataInputPreviewNew.getjTabbedPane1().getTabCount() - 1);

					cfpt.setokButton(true);
					FDataInputPreviewNew.ok.setVisible(false);
				}

			}
		});
	}

}
