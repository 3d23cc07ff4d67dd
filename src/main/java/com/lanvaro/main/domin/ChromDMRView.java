/*
 * Plots the regions of a table as a red scatter chart, one category per chromosome and one point
 * per row at the region's midpoint in megabases. The constructor does all the work and keeps no
 * state: createDataset groups the midpoints by chromosome in natural chromosome order, createChart
 * wraps them in a category plot, and the finished ChartPanel becomes the right side of the given
 * split pane.
 */
package com.lanvaro.main.domin;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Ellipse2D;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.ScatterRenderer;
import org.jfree.data.statistics.DefaultMultiValueCategoryDataset;

/**
 * Draws the DMRs of a table by chromosome and position (the middle of each region, in Mb) in the
 * right pane of the split pane. PlotOrien 0 draws the chromosomes along the bottom (vertical plot),
 * any other value along the side (horizontal plot).
 */
public class ChromDMRView {

	public ChromDMRView(JPanel jPanelViewDMRs, JSplitPane jSplitPane3, JTable DMRTable, String Species, int ChromColumn,
			int StartColumn, int EndColumn, int PlotOrien) {
		DefaultMultiValueCategoryDataset dataset = createDataset(DMRTable, ChromColumn, StartColumn, EndColumn);
		JFreeChart chart = createChart(dataset, Species, PlotOrien == 0 ? PlotOrientation.VERTICAL : PlotOrientation.HORIZONTAL);
		// This only rebinds the parameter; the caller's panel reference is unchanged, and the
		// chart reaches the window only through jSplitPane3.
		jPanelViewDMRs = new ChartPanel(chart);
		jPanelViewDMRs.setBorder(BorderFactory.createTitledBorder(null, "DMR Distribution",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION,
				new java.awt.Font("Arial", 1, 12), new java.awt.Color(0, 0, 255)));
		jSplitPane3.setRightComponent(jPanelViewDMRs);
		// Puts the divider 250 pixels in, so every new chart gets the same split.
		jSplitPane3.setDividerLocation(250);
	}

	/**
	 * One category a chromosome (chr1, chr2 ... chr10 ... chrX), one value a DMR. Rows whose start
	 * or end is not a number are left out.
	 */
	private DefaultMultiValueCategoryDataset createDataset(JTable DMRTable, int ChromColumn, int StartColumn, int EndColumn) {
		// Strips a leading "chr"; two numeric names compare as integers, so chr2 comes before
		// chr10, numbers come before other names, and other names compare as strings, so chrX
		// comes before chrY. Names that compare equal, such as chr1 and chr01, share one key, the
		// first one seen.
		Map<String, List<Double>> chroms = new TreeMap<String, List<Double>>(new Comparator<String>() {
			public int compare(String a, String b) {
				String x = a.replaceFirst("^chr", ""), y = b.replaceFirst("^chr", "");
				boolean nx = x.matches("\\d+"), ny = y.matches("\\d+");
				if (nx && ny)
					return Integer.valueOf(x).compareTo(Integer.valueOf(y));
				return nx ? -1 : ny ? 1 : x.compareTo(y);
			}
		});
		// Any exception in a row, such as a start that is not a number or a null cell, skips only
		// that row; an empty table gives an empty chart.
		for (int i = 0; i < DMRTable.getRowCount(); i++) {
			try {
				double start = Double.parseDouble(DMRTable.getValueAt(i, StartColumn).toString());
				double end = Double.parseDouble(DMRTable.getValueAt(i, EndColumn).toString());
				String chrom = DMRTable.getValueAt(i, ChromColumn).toString();
				if (!chroms.containsKey(chrom))
					chroms.put(chrom, new ArrayList<Double>());
				// For example, start 1000 and end 1500 give 1250 / 1000000 = 0.00125 Mb.
				chroms.get(chrom).add((start + end) / 2 / 1000000);
			} catch (Exception e) {
				// not a region row
			}
		}
		DefaultMultiValueCategoryDataset dataset = new DefaultMultiValueCategoryDataset();
		for (Map.Entry<String, List<Double>> e : chroms.entrySet())
			dataset.add(e.getValue(), "DMR", e.getKey());
		return dataset;
	}

	private JFreeChart createChart(DefaultMultiValueCategoryDataset dataset, String Species, PlotOrientation orientation) {
		CategoryAxis categoryAxis = new CategoryAxis("Chromosome");
		categoryAxis.setLabelFont(new Font("Arial", Font.BOLD, 14));
		categoryAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 13));
		// Tilts the chromosome names down by PI/7, about 26 degrees, only when they run along the
		// bottom.
		if (orientation == PlotOrientation.VERTICAL)
			categoryAxis.setCategoryLabelPositions(CategoryLabelPositions.createDownRotationLabelPositions(Math.PI / 7.0));
		NumberAxis numberAxis = new NumberAxis("Position (Mb)");
		numberAxis.setLabelFont(new Font("Arial", Font.BOLD, 14));
		numberAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 13));
		numberAxis.setAutoRangeIncludesZero(true);

		ScatterRenderer renderer = new ScatterRenderer();
		// A circle 8 pixels wide, centred on the point.
		renderer.setSeriesShape(0, new Ellipse2D.Double(-4, -4, 8, 8));
		renderer.setSeriesPaint(0, Color.red);

		CategoryPlot plot = new CategoryPlot(dataset, categoryAxis, numberAxis, renderer);
		plot.setOrientation(orientation);
		plot.setBackgroundPaint(Color.white);
		plot.setRangeGridlinePaint(Color.BLUE);
		plot.setDomainGridlinePaint(Color.BLACK);
		plot.setDomainGridlinesVisible(true);
		plot.setRangeGridlinesVisible(true);

		// Tabs in the species text become spaces; the last argument leaves out the legend.
		JFreeChart chart = new JFreeChart("DMR Distribution on Chromosomes    (" + Species.replace('\t', ' ') + ")",
				new Font("Arial", Font.BOLD, 15), plot, false);
		chart.setBackgroundPaint(Color.LIGHT_GRAY);
		return chart;
	}
}
