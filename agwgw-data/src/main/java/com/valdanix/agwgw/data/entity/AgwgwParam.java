/*
 * JPA entity holding one parameter set per device: reporting interval, pool size, pumping and
 * alarm thresholds, pump timing and the owning user. Numeric fields are primitives, so any value
 * never set persists as 0. deviceId is the only non-null column, and the service finds rows by it.
 * The audit setters that the service calls, such as setCreateTime, are inherited from BaseEntity.
 */
package com.valdanix.agwgw.data.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table
public class AgwgwParam extends BaseEntity {

    /**
     * Optional; the service copies it into the outgoing device command as the target type.
     */
    @Column
    private String deviceType;
    /**
     * Not null, but this column declares no uniqueness; one row per device is kept only by the
     * service's existence check before insert.
     */
    @Column(nullable = false)
    private String deviceId;
    /**
     * Stored as short, so values are limited to -32768..32767.
     */
    @Column
    private short reportInterval;
    @Column
    private float poolArea;
    @Column
    private float poolMaxDepth;
    /**
     * The four thresholds are bytes, so each holds -128..127.
     */
    @Column
    private byte startThreshold;
    @Column
    private byte endThreshold;
    @Column
    private byte highLevelThreshold;
    @Column
    private byte lowLevelThreshold;
    @Column
    private short workLongestTime;
    @Column
    private short stopLongestTime;
    @Column
    private short workInterval;
    /**
     * Set only when the row is created; updates record the caller in updateUserId and leave this
     * owner value unchanged.
     */
    @Column
    private String userId;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public short getReportInterval() {
        return reportInterval;
    }

    public void setReportInterval(short reportInterval) {
        this.reportInterval = reportInterval;
    }

    public float getPoolArea() {
        return poolArea;
    }

    public void setPoolArea(float poolArea) {
        this.poolArea = poolArea;
    }

    public float getPoolMaxDepth() {
        return poolMaxDepth;
    }

    public void setPoolMaxDepth(float poolMaxDepth) {
        this.poolMaxDepth = poolMaxDepth;
    }

    public byte getStartThreshold() {
        return startThreshold;
    }

    public void setStartThreshold(byte startThreshold) {
        this.startThreshold = startThreshold;
    }

    public byte getEndThreshold() {
        return endThreshold;
    }

    public void setEndThreshold(byte endThreshold) {
        this.endThreshold = endThreshold;
    }

    public byte getHighLevelThreshold() {
        return highLevelThreshold;
    }

    public void setHighLevelThreshold(byte highLevelThreshold) {
        this.highLevelThreshold = highLevelThreshold;
    }

    public byte getLowLevelThreshold() {
        return lowLevelThreshold;
    }

    public void setLowLevelThreshold(byte lowLevelThreshold) {
        this.lowLevelThreshold = lowLevelThreshold;
    }

    public short getWorkLongestTime() {
        return workLongestTime;
    }

    public void setWorkLongestTime(short workLongestTime) {
        this.workLongestTime = workLongestTime;
    }

    public short getStopLongestTime() {
        return stopLongestTime;
    }

    public void setStopLongestTime(short stopLongestTime) {
        this.stopLongestTime = stopLongestTime;
    }

    public short getWorkInterval() {
        return workInterval;
    }

    public void setWorkInterval(short workInterval) {
        this.workInterval = workInterval;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
