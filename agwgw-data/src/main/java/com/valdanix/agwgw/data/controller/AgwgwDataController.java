/*
 * Serves HTTP endpoints under /device/data/agwgw for saving and reading one device's pump and pool
 * parameter set. saveParams runs validateOnSave first and calls the service's addOrUpdate only
 * when no required field is missing. getByDeviceId rejects an empty id and turns a null from the
 * service into a failed result. Both endpoints answer with a Result wrapper rather than throwing.
 */
package com.valdanix.agwgw.data.controller;

import com.google.common.base.Strings;
import com.valdanix.agwgw.data.dto.AgwgwParamDto;
import com.valdanix.agwgw.data.service.IAgwgwParamService;
import com.valdanix.das.common.Const;
import com.valdanix.dto.Result;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/device/data/agwgw")
public class AgwgwDataController {

    /**
     * Both endpoints use this service, for writing and for reading.
     */
    @Autowired
    IAgwgwParamService agwgwParamService;

    /**
     * AGWGW-信道机 参数设置/修改
     *
     * @param agwgwParamDto
     * @return
     */
    @RequestMapping(value = "/saveParams", method = RequestMethod.POST)
    public Result<?> saveParams(@RequestBody AgwgwParamDto agwgwParamDto) {

        // Validation runs before any write, so the service never sees a null numeric field; the
        // entity stores these as primitives.
        Result<?> result = validateOnSave(agwgwParamDto);
        // Only an RC_FAILED code short-circuits; any other code goes on to the save.
        if (Const.RC_FAILED ==result.getRc()){
            return result;
        }

        // addOrUpdate returns nothing, so the success below only means validation passed.
        agwgwParamService.addOrUpdate(agwgwParamDto);
        return Result.newSuccess();
    }

    /**
     * Checks every required field and collects all messages instead of stopping at the first. For
     * example, a missing deviceId and poolArea yields "参数错误：设备编码不能为空！水池截面积不能为空！". deviceType and
     * userId are not checked.
     */
    private Result<?> validateOnSave(AgwgwParamDto agwgwParamDto) {
        String deviceId = agwgwParamDto.getDeviceId();
        Short reportInterval = agwgwParamDto.getReportInterval();
        Float poolArea = agwgwParamDto.getPoolArea();
        Float poolMaxDepth = agwgwParamDto.getPoolMaxDepth();
        Byte startThreshold = agwgwParamDto.getStartThreshold();
        Byte endThreshold = agwgwParamDto.getEndThreshold();
        Byte highLevelThreshold = agwgwParamDto.getHighLevelThreshold();
        Byte lowLevelThreshold = agwgwParamDto.getLowLevelThreshold();
        Short workLongestTime = agwgwParamDto.getWorkLongestTime();
        Short stopLongestTime = agwgwParamDto.getStopLongestTime();
        Short workInterval = agwgwParamDto.getWorkInterval();

        StringBuffer errMsg = new StringBuffer();
        if (Strings.isNullOrEmpty(deviceId)) {
            errMsg.append("设备编码不能为空！");
        }
        if (null == reportInterval) {
            errMsg.append("上报间隔不能为空！");
        }
        if (null == poolArea) {
            errMsg.append("水池截面积不能为空！");
        }
        if (null == poolMaxDepth) {
            errMsg.append("水池最大深度不能为空！");
        }
        if (null == startThreshold) {
            errMsg.append("开始抽水阈值不能为空！");
        }
        if (null == endThreshold) {
            errMsg.append("停止抽水阀值不能为空！");
        }
        if (null == highLevelThreshold) {
            errMsg.append("高液位报警阀值不能为空！");
        }
        if (null == lowLevelThreshold) {
            errMsg.append("低液位报警阀值不能为空！");
        }
        if (null == workLongestTime) {
            errMsg.append("水泵最大持续工作时间不能为空！");
        }
        if (null == stopLongestTime) {
            errMsg.append("水泵最大持续停止时间不能为空！");
        }
        if (null == workInterval) {
            errMsg.append("水泵工作间隙不能为空！");
        }

        // Any collected message turns the whole request into a single failed result.
        if (errMsg.length() > 0) {
            return Result.newFaild("参数错误：" + errMsg.toString());
        }
        return Result.newSuccess();
    }

    /**
     * AGWGW-信道机 获取指定设备编码的参数值
     *
     * @param deviceId 设备编码
     * @return
     */
    @RequestMapping(value = "/getParams", method = RequestMethod.GET)
    public Result<?> getByDeviceId(String deviceId) {
        // Rejects both null and "" before touching the service.
        if (Strings.isNullOrEmpty(deviceId)) {
            return Result.newFaild("参数错误：设备编码不能为空！");
        }
        AgwgwParamDto agwgwParamDto = agwgwParamService.getByDeviceId(deviceId);
        // The service returns null when no row exists for this id.
        if (null == agwgwParamDto) {
            return Result.newFaild(Const.RC_FAILED, "no record found for deviceId[" + deviceId + "]");
        }
        return Result.newSuccess(agwgwParamDto);
    }

}
