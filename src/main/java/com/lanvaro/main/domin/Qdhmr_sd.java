package com.lanvaro.main.domin;

import java.util.Random;

/**
 * Statistics for the threshold simulation in Qdhmr and for the maximum level checks of imported
 * data.
 */
public class Qdhmr_sd {
	private Random random = new Random();

	public double getMax(double[] db) {
		double max = db[0];
		for (int i = 1; i < db.length; i++) {
			max = Math.max(max, db[i]);
		}
		return max;
	}

	public double getAverage(double[] db) {
		double sum = 0;
		for (int i = 0; i < db.length; i++) {
			sum += db[i];
		}
		return sum / db.length;
	}

	/**
	 * Sample standard deviation, divided by n-1.
	 */
	public double getStandardDiviation(double[] db) {
		double avg = getAverage(db);
		double sum = 0;
		for (int i = 0; i < db.length; i++) {
			sum += (db[i] - avg) * (db[i] - avg);
		}
		return Math.sqrt(sum / (db.length - 1));
	}

	/**
	 * A random order of 0..n-1.
	 */
	public int[] randperm(int n) {
		int[] rd = new int[n];
		for (int i = 0; i < n; i++) {
			rd[i] = i;
		}
		for (int i = n - 1; i > 0; i--) {
			int j = random.nextInt(i + 1);
			int t = rd[i];
			rd[i] = rd[j];
			rd[j] = t;
		}
		return rd;
	}

	/**
	 * A rows x cols matrix of normal random values with mean mu and standard deviation sigma.
	 */
	public double[][] normrnd(double mu, double sigma, int rows, int cols) {
		double[][] r = new double[rows][cols];
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				r[i][j] = mu + sigma * random.nextGaussian();
			}
		}
		return r;
	}

	/**
	 * The largest value of the matrix.
	 */
	public double MAXMIN(double[][] db) {
		double max = db[0][0];
		for (int i = 0; i < db.length; i++) {
			max = Math.max(max, getMax(db[i]));
		}
		return max;
	}
}
