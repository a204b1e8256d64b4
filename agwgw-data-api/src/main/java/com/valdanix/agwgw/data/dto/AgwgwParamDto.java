/*
 * Holds one device's parameter settings and the id of the user who issued them, as a plain mutable
 * bean whose getters and setters only read and write fields, with no checks. Every numeric field
 * is a boxed type, so each can be null as well as hold a value. Setting one field never touches
 * another. It is the object the parameter service interface takes and returns.
 */
package com.valdanix.agwgw.data.dto;

import com.valdanix.device.data.dto.SerializableObject;

public class AgwgwParamDto implements SerializableObject {
    private String deviceType;  // 设备型号/类型
    /**
     * This is the key that the service's getByDeviceId looks settings up by.
     */
    private String deviceId;    // 设备号（通讯序列号）
    /**
     * Short caps the interval at 32767 seconds, a little over nine hours.
     */
    private Short reportInterval;   // 数据报送的时间间隔（单位为秒）
    private Float poolArea;     // 池区面积（单位为平方米）
    private Float poolMaxDepth; // 池区最大深度（单位为米）
    /**
     * The four thresholds below are Byte, so each holds only -128 to 127, and the code gives no
     * unit for them.
     */
    private Byte startThreshold;
    private Byte endThreshold;
    private Byte highLevelThreshold;
    private Byte lowLevelThreshold;
    /**
     * Short caps each of these three minute values at 32767, about 22.75 days.
     */
    private Short workLongestTime;  // 最长运行时间（单位为分钟）
    private Short stopLongestTime;  // 停止运行最长时间（单位为分钟）
    private Short workInterval; // 工作间隔时间（单位为分钟）

    private String userId;  // 设定指令的用户Id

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

    public Short getReportInterval() {
        return reportInterval;
    }

    public void setReportInterval(Short reportInterval) {
        this.reportInterval = reportInterval;
    }

    public Float getPoolArea() {
        return poolArea;
    }

    public void setPoolArea(Float poolArea) {
        this.poolArea = poolArea;
    }

    public Float getPoolMaxDepth() {
        return poolMaxDepth;
    }

    public void setPoolMaxDepth(Float poolMaxDepth) {
        this.poolMaxDepth = poolMaxDepth;
    }

    public Byte getStartThreshold() {
        return startThreshold;
    }

    public void setStartThreshold(Byte startThreshold) {
        this.startThreshold = startThreshold;
    }

    public Byte getEndThreshold() {
        return endThreshold;
    }

    public void setEndThreshold(Byte endThreshold) {
        this.endThreshold = endThreshold;
    }

    public Byte getHighLevelThreshold() {
        return highLevelThreshold;
    }

    public void setHighLevelThreshold(Byte highLevelThreshold) {
        this.highLevelThreshold = highLevelThreshold;
    }

    public Byte getLowLevelThreshold() {
        return lowLevelThreshold;
    }

    public void setLowLevelThreshold(Byte lowLevelThreshold) {
        this.lowLevelThreshold = lowLevelThreshold;
    }

    public Short getWorkLongestTime() {
        return workLongestTime;
    }

    public void setWorkLongestTime(Short workLongestTime) {
        this.workLongestTime = workLongestTime;
    }

    public Short getStopLongestTime() {
        return stopLongestTime;
    }

    public void setStopLongestTime(Short stopLongestTime) {
        this.stopLongestTime = stopLongestTime;
    }

    public Short getWorkInterval() {
        return workInterval;
    }

    public void setWorkInterval(Short workInterval) {
        this.workInterval = workInterval;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
