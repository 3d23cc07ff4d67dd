/*
 * Draws a line chart of one table row's methylation levels across the sample columns. oneView
 * reads the region ID and an entropy value from the row and stores them in fields. It then builds
 * a one-series dataset and passes it to createChart, which puts both fields in the chart title, so
 * they must be set before the chart is made.
 */
package com.lanvaro.main.domin;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Ellipse2D;

import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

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

public class MDmrView {
	private String RegionID = null;	
	private String Entropy = null;
	public JPanel oneView(DefaultTableModel DataTable,int RowNum,int startcolumn,double MaxMethylationLevel){
		
	    // The region ID always comes from column 0.
	    RegionID = DataTable.getValueAt(RowNum, 0).toString();
	    try{
	    	// The entropy header may carry a sort arrow, so three names are tried; if none exists,
	    	// findColumn returns -1, getValueAt throws, and the catch puts a prompt into the title
	    	// instead.
	    	if(DataTable.findColumn("Entropy")>0){
	    		Entropy = DataTable.getValueAt(RowNum, DataTable.findColumn("Entropy")).toString();
	    	}else if(DataTable.findColumn("Entropy ▼")>0){
	    		Entropy = DataTable.getValueAt(RowNum, DataTable.findColumn("Entropy ▼")).toString();
	       	}else{
	    		Entropy = DataTable.getValueAt(RowNum, DataTable.findColumn("Entropy ▲")).toString();
	       	}
	    }catch (Exception e) {
	    	Entropy = "NA,Please Quantify Difference";
		}
	   CategoryDataset dataset = createDataset0(DataTable,RowNum,startcolumn);
	   JFreeChart chart = createChart(dataset,MaxMethylationLevel);
	   return new ChartPanel(chart);
    }
	public void twoView(){
	}
	
    /**
     * Each column from SampleStartColumn to the end becomes one category of the single
     * "Methylation" series. A repeated column name replaces the earlier point instead of adding a
     * new one.
     */
    private  CategoryDataset createDataset0(DefaultTableModel DataTable,
			int RowNum, int SampleStartColumn) {
		double methylationdata = 0;
		String columnname = null;
    	 DefaultCategoryDataset dataset = new DefaultCategoryDataset();
    	 for(int i = SampleStartColumn;i<DataTable.getColumnCount();i++){
    		try{
    			methylationdata =  Double.parseDouble(DataTable.getValueAt(RowNum, i).toString());
    		}catch (Exception e) {
    			// non-numeric cells are plotted as 0
    			methylationdata = 0;
    		}
    		
    		columnname = DataTable.getColumnName(i);
    		dataset.addValue(methylationdata, "Methylation", columnname);
    	 }
		return  dataset;
	}
    private JFreeChart createChart(final CategoryDataset dataset,double MaxMethylationLevel) {

		// The title uses RegionID and Entropy, so it shows whatever oneView last stored in them.
		JFreeChart chart = ChartFactory.createLineChart(RegionID+":   Methylation Levels    (Entropy="+Entropy+")", "Sample", "Methylation Level", dataset,
        		PlotOrientation.VERTICAL, false, true, false);
    	 chart.setBackgroundPaint(Color.LIGHT_GRAY);
    	 chart.getTitle().setFont(new Font("Arial", Font.BOLD, 15));
         CategoryPlot plot = chart.getCategoryPlot();
         plot.setBackgroundPaint(Color.white);
         plot.setRangeGridlinePaint(Color.BLUE);
         plot.setDomainGridlinePaint(Color.BLACK);
         plot.setDomainGridlinesVisible(true);//默认false
         plot.setRangeGridlinesVisible(true);//默认true
         LineAndShapeRenderer renderer = new LineAndShapeRenderer();//创建一个LineAndShapeRenderer 
         renderer.setShape(new Ellipse2D.Double(-6, -6, 12, 12));//调整图形的大小
         renderer.setStroke(new BasicStroke(0.5f));//调整折线的粗细，（1.0是粗细尺寸，越大越粗）
         renderer.setPaint(Color.red);//调整折线的颜色  
         renderer.setSeriesLinesVisible(0, true);//设置折线可见 
         renderer.setSeriesShapesVisible(0, true);//设置图形可见，为false就是只有折线没有图形 ,为Ture显示图形
         renderer.setBaseShapesFilled(true);
         renderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator());
         renderer.setItemLabelsVisible(true);
         plot.setRenderer(renderer); //将新设置的renderer设置到plot中去
         CategoryAxis categoryAxis = plot.getDomainAxis();
         categoryAxis.setLabelFont(new Font("Arial", Font.BOLD, 14));         // 轴标题  
         categoryAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 13));     // 轴数值  
         // category labels rotated downwards by this angle in radians
         categoryAxis.setCategoryLabelPositions(CategoryLabelPositions.createDownRotationLabelPositions(Math.PI/7.0));
         NumberAxis  numberAxis = (NumberAxis)plot.getRangeAxis();
         numberAxis.setLabelFont(new Font("Arial", Font.BOLD, 14));         // 轴标题  
         numberAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 13));     // 轴数值  
         
         // The range extends 19% past both zero and the maximum so that the point labels are not
         // clipped; with a maximum of 1, the axis runs from -0.19 to 1.19 with ticks every 0.2.
         numberAxis.setUpperBound(1.19*MaxMethylationLevel);
         numberAxis.setLowerBound(0-MaxMethylationLevel*0.19);
         numberAxis.setTickUnit(new NumberTickUnit(MaxMethylationLevel/5));
         numberAxis.setAutoRangeIncludesZero(true); 
	    
	    return chart;
    }
	
}
