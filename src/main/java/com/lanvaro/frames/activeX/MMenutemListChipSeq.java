/*
 * Builds four Swing menu items that share one font and one icon, wires two of them to start
 * project-creation controllers, and places them into a given menu or popup menu. The constructor
 * creates the items, stores them in a list in a fixed order and then attaches listeners, so the
 * list and the fields refer to the same objects. The adds methods place all four items, while the
 * indexed add methods place one item chosen from the list.
 */
package com.lanvaro.frames.activeX;

import com.lanvaro.main.control.MCreateHandledProject;
import com.lanvaro.main.control.MCreateRegionProject;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class MMenutemListChipSeq
{
	/**
	 * Created at declaration, unlike the other three items, so the constructor only styles it.
	 */
	private JMenuItem Handled = new JMenuItem("Handled");
	private JMenuItem region;
	private JMenuItem peak;
	private JMenuItem Handledpeak;
	public JMenuItem getHandled()
	{
		return Handled;
	}
	/**
	 * Replacing an item after construction leaves the old one in the list with its listener; the
	 * new item gets neither.
	 */
	public void setHandled(JMenuItem handled)
	{
		Handled = handled;
	}
	public JMenuItem getRegion()
	{
		return region;
	}
	public void setRegion(JMenuItem region)
	{
		this.region = region;
	}
	public JMenuItem getPeak()
	{
		return peak;
	}
	public void setPeak(JMenuItem peak)
	{
		this.peak = peak;
	}
	public JMenuItem getHandledpeak()
	{
		return Handledpeak;
	}
	public void setHandledpeak(JMenuItem handledpeak)
	{
		Handledpeak = handledpeak;
	}
	public List<JMenuItem> getList()
	{
		return list;
	}
	public void setList(List<JMenuItem> list)
	{
		this.list = list;
	}
	private List<JMenuItem>list;
	public MMenutemListChipSeq()
	{
		super();
		Handled.setFont(new Font("Arial",Font.PLAIN,12));
		// The icon is loaded from a path relative to the working directory, and the same image is
		// used for all four items.
		Handled.setIcon(new ImageIcon("Images/41.gif"));


		region = new JMenuItem("region");
		region.setFont(new Font("Arial",Font.PLAIN,12));
		region.setIcon(new ImageIcon("Images/41.gif"));
		peak = new JMenuItem("peak");
		peak.setFont(new Font("Arial",Font.PLAIN,12));
		peak.setIcon(new ImageIcon("Images/41.gif"));
		Handledpeak = new JMenuItem("Handledpeak");
		Handledpeak.setFont(new Font("Arial",Font.PLAIN,12));
		Handledpeak.setIcon(new ImageIcon("Images/41.gif"));
		
		// List order fixes the indexes used by the indexed add methods: 0 Handled, 1 region, 2
		// peak, 3 Handledpeak.
		list = new ArrayList<JMenuItem>();
		list.add(Handled);
		list.add(region);
		list.add(peak);
		list.add(Handledpeak);
		init();
	}
	private void init()
	{
		
	
		// Each click builds a new controller, so no state is kept between clicks here.
		Handled.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				new MCreateHandledProject().start(false);
			}
		});
		region.addActionListener(new ActionListener()
		{

			@Override
			public void actionPerformed(ActionEvent e)
			{
				new MCreateRegionProject() .start();
			}
		});
		peak.addActionListener(new ActionListener()
		{

			@Override
			public void actionPerformed(ActionEvent e)
			{
			}
		});
		Handledpeak.addActionListener(new ActionListener()
		{
			
			@Override
			public void actionPerformed(ActionEvent e)
			{
			}
		});
		
	}
	/**
	 * Swing lets a component have only one parent, so adding these items to a second menu moves
	 * them out of the first.
	 */
	public JPopupMenu adds(JPopupMenu jc)
	{
		jc.add(Handled);
		jc.add(region);
		jc.add(peak);
		jc.add(Handledpeak);
		return jc;
	}
	public JMenu adds(JMenu jc)
	{
		jc.add(Handled);
		jc.add(region);
		jc.add(peak);
		jc.add(Handledpeak);
		return jc;
	}
	/**
	 * Takes the item from the list rather than the fields, so a list replaced through setList is
	 * used here; an index outside the list throws IndexOutOfBoundsException.
	 */
	public JMenu add(JMenu jc,int index)
	{
		jc.add(list.get(index));
		return jc;
	}
	public JPopupMenu add(JPopupMenu jc,int index)
	{
		jc.add(list.get(index));
		return jc;
	}
}
