package com.valdanix.agwgw.data.dto;

import com.valdanix.device.data.dto.SerializableObject;

/**
 * Parameter set for one device, keyed by deviceId, carrying the reporting interval, pool geometry,
 * thresholds, timing limits and the user who issued the setting.
 */
public class AgwgwParamDto implements SerializableObject {
    private String deviceType;  // 设备型号/类型
    private String deviceId;    // 设备号（通讯序列号）
    /**
     * A short holds at most 32767 seconds; a larger interval wraps when narrowed from int.
     */
    private short reportInterval;   // 数据报送的时间间隔（单位为秒）
    private float poolArea;     // 池区面积（单位为平方米）
    private float poolMaxDepth; // 池区最大深度（单位为米）
    /**
     * Java byte is signed, so these four thresholds only hold -128 to 127; a value such as 200
     * cast to byte reads back as -56.
     */
    private byte startThreshold;
    private byte endThreshold;
    private byte highLevelThreshold;
    private byte lowLevelThreshold;
    /**
     * Minutes as a signed short, capped at 32767; callers must range-check before narrowing.
     */
    private short workLongestTime;  // 最长运行时间（单位为分钟）
    private short stopLongestTime;  // 停止运行最长时间（单位为分钟）
    private short workInterval; // 工作间隔时间（单位为分钟）

    /**
     * Kept alongside the device settings so the issuing user travels with them.
     */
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
