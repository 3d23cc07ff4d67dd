/*
 * Draws one table row as a line chart of per-sample values and puts it on the right side of a
 * split pane. oneView reads the row's region ID and Entropy cell into fields and finds the first
 * sample column by its header. It then builds the dataset with createDataset0 and the chart with
 * createChart, which reads those fields for its title and axis range. The fields must therefore be
 * set before createChart runs, and each call to oneView overwrites them.
 */
package com.lanvaro.main.domin;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.beans.MainBeans;
import com.lanvaro.utils.Futil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Ellipse2D;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

public class DmrView {
	private String RegionID = null;
	private String Entropy = null;
	private double MaxMethylationLevel=0;
	private int SampleStartColumn=0;

	
	public void oneView(JPanel jPanelViewDMRs,JSplitPane jSplitPane3,JTable DataTable,int RowNum) {	
		 RegionID = DataTable.getValueAt(RowNum, 0).toString();
		 String name=AllTypeBean.getSampleStartColumnname();
		 try{
			// The header may carry a trailing sort mark, so a failed lookup by the bare name
			// retries with " ▲" and then " ▼"; if all three fail, the last exception reaches the
			// caller.
			SampleStartColumn = DataTable.getColumn(name).getModelIndex();
		 }catch(IllegalArgumentException e){
			 try{
				 SampleStartColumn = DataTable.getColumn(name+" ▲").getModelIndex();
			 }catch(Exception ex){
				 SampleStartColumn = DataTable.getColumn(name+" ▼").getModelIndex();
			 }
		 }
		 try{
		 // A table without an Entropy column makes getColumn throw, and the title then shows a
		 // text placeholder in place of a number.
		 Entropy = DataTable.getValueAt(RowNum, DataTable.getColumn("Entropy").getModelIndex()).toString();	
		 }catch(Exception e){
			 Entropy ="NA,Please Quantify Difference";
		 }
		// Read again on each call; createChart scales the value axis from it.
		MaxMethylationLevel = AllTypeBean.getMaxMethylationLevel();

		// generate the datasets

		CategoryDataset dataset = createDataset0(DataTable, RowNum, SampleStartColumn);	

		// create and display a chart containing the datasets		
		JFreeChart chart = createChart(dataset);
		
		// Reassigning the parameter leaves the caller's reference unchanged; the chart reaches the
		// screen only through the split pane below.
		jPanelViewDMRs = new ChartPanel(chart);
		jPanelViewDMRs.setBorder(BorderFactory
				.createTitledBorder(
						null,
						"Data View",
						TitledBorder.DEFAULT_JUSTIFICATION,
						TitledBorder.DEFAULT_JUSTIFICATION,
						new java.awt.Font("Arial", 1, 12),
						new java.awt.Color(0, 0, 255)));
		jSplitPane3.setRightComponent(jPanelViewDMRs);		
		// The divider location is in pixels, so the left component gets 250 of them.
		jSplitPane3.setDividerLocation(250);	
		
	}
	public void twoView(){		
	}
	
	/**
	 * Returns the dataset of one table row, from the first sample column on.
	 * 
	 * @return A sample dataset.
	 */
	private CategoryDataset createDataset0(JTable DataTable, int RowNum, int SampleStartColumn) {
		double methylationdata=0;
		String columnname=null;
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		// Adds one category per column, from the sample start to the last column, all in the
		// single series "Methylation", so the x axis lists samples in table order.
		for (int i = SampleStartColumn; i < DataTable.getColumnCount(); i++){
			try{
			 // A blank, null or non-numeric cell is plotted as 0 rather than skipped; a cell "NA"
			 // draws a point at zero.
			 methylationdata = Double.parseDouble(DataTable.getValueAt(RowNum, i).toString());
			}catch(Exception e){
				methylationdata = 0.00;
			}
			columnname =DataTable.getColumnName(i);
			dataset.addValue(methylationdata, "Methylation", columnname);
		}
		return dataset;
	}
	/**
	 * Creates a chart.
	 * 
	 * @param dataset
	 *            the data for the chart.
	 * 
	 * @return A chart.
	 */
	private JFreeChart createChart(final CategoryDataset dataset) {
		
		// create the chart...
		final JFreeChart chart = ChartFactory.createLineChart(
				RegionID+":   " + MainBeans.getJtableame1() + " Levels    (Entropy="+Entropy+")", // chart title
				"Sample", // domain axis label
				MainBeans.getJtableame1() +" Level(Read Num/"+ Futil.getWindowLength()+"bp)", // range axis label
				dataset, // data
				PlotOrientation.VERTICAL, // orientation
				false, // include legend
				true, // tooltips
				false // urls
		);

		// The title built above reads the RegionID and Entropy fields, and the range label reads
		// the window length from Futil, so oneView must fill both fields first.
		chart.setBackgroundPaint(Color.LIGHT_GRAY);
		chart.getTitle().setFont(new Font("Arial", Font.BOLD, 15));

		// get a reference to the plot for further customisation...
		final CategoryPlot plot = chart.getCategoryPlot();
		plot.setBackgroundPaint(Color.white);

		plot.setRangeGridlinePaint(Color.BLUE);  //设置网格线颜色
		plot.setDomainGridlinePaint(Color.BLACK);
		plot.setDomainGridlinesVisible(true);
		plot.setRangeGridlinesVisible(true);
	
		final LineAndShapeRenderer renderer = new LineAndShapeRenderer();
		// The offset of -6 and size of 12 centre a 12-pixel circle on each data point.
		final Shape circle = new Ellipse2D.Double(-6, -6, 12, 12);
		renderer.setShape(circle);
		Stroke stroke = new BasicStroke(0.5f);
		renderer.setStroke(stroke);
		
		renderer.setPaint(Color.red);   //设置连线颜色
		
		
		//设置数据点显示为二维点
		renderer.setSeriesLinesVisible(0, true);
		renderer.setSeriesShapesVisible(0, true);
		renderer.setBaseShapesFilled(true);
		
		//设置数据值显示
		renderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator());
		// Each point is labelled with its own numeric value.
		renderer.setItemLabelsVisible(true);		
		plot.setRenderer(renderer);		
		
		// axis fonts and rotated category labels
		final CategoryAxis categoryAxis = plot.getDomainAxis();
		categoryAxis.setLabelFont(new Font("Arial", Font.BOLD, 14));
		categoryAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 13));
		// Sample labels are rotated down by π/7, about 26 degrees, so long headers do not overlap.
		categoryAxis.setCategoryLabelPositions(CategoryLabelPositions.createDownRotationLabelPositions(Math.PI/7.0)); 
		
		final NumberAxis numberAxis = (NumberAxis) plot.getRangeAxis();
		numberAxis.setLabelFont(new Font("Arial", Font.BOLD, 14));
		numberAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 13));
		// Padding is 19% of the maximum on both sides, with a tick every fifth of the maximum; a
		// maximum of 10 gives an axis from -1.9 to 11.9 with ticks every 2.
		numberAxis.setUpperBound(MaxMethylationLevel*1.19);
		numberAxis.setLowerBound(0-MaxMethylationLevel*0.19);
		numberAxis.setTickUnit(new NumberTickUnit(MaxMethylationLevel/5.0));
		numberAxis.setAutoRangeIncludesZero(true);
	
		return chart;

	}	
}
