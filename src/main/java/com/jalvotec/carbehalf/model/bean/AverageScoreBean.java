/*
 * Holds a rating count and a float average star value.
 */
package com.jalvotec.carbehalf.model.bean;

public class AverageScoreBean {

    public int totalCount;
    public float averageStar;
}
