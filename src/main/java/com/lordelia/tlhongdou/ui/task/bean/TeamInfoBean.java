/*
 * Holds a team summary: a recommender name, a team head count and three int performance figures
 * (maximum, minimum and total), each behind a plain getter and setter. The bean does not check
 * that MinPerformance is at most MaxPerformance, or that TotalPerformance relates to TeamCount.
 * Values come back exactly as set, with the ints at 0 and the name null until they are assigned.
 */
package com.lordelia.tlhongdou.ui.task.bean;

public class TeamInfoBean {

    /**
     * Performance figures are ints, so the getters return whole numbers only; any fraction must be
     * dropped before the value can be set here.
     */
    private int MaxPerformance;
    private int MinPerformance;
    private String RecommendName;
    private int TeamCount;
    private int TotalPerformance;

    public int getMaxPerformance() {
        return MaxPerformance;
    }

    public void setMaxPerformance(int MaxPerformance) {
        this.MaxPerformance = MaxPerformance;
    }

    public int getMinPerformance() {
        return MinPerformance;
    }

    public void setMinPerformance(int MinPerformance) {
        this.MinPerformance = MinPerformance;
    }

    public String getRecommendName() {
        return RecommendName;
    }

    public void setRecommendName(String RecommendName) {
        this.RecommendName = RecommendName;
    }

    public int getTeamCount() {
        return TeamCount;
    }

    public void setTeamCount(int TeamCount) {
        this.TeamCount = TeamCount;
    }

    public int getTotalPerformance() {
        return TotalPerformance;
    }

    public void setTotalPerformance(int TotalPerformance) {
        this.TotalPerformance = TotalPerformance;
    }
}
