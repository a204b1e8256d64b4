/*
 * Declares add, lookup by device id, update and add-or-update operations for device parameter
 * settings.
 */
package com.valdanix.agwgw.data.service;

import com.valdanix.agwgw.data.dto.AgwgwParamDto;

public interface IAgwgwParamService {

    void add(AgwgwParamDto paramDto);
    AgwgwParamDto getByDeviceId(String deviceId);
    void update(AgwgwParamDto paramDto);
    void addOrUpdate(AgwgwParamDto paramDto);

}
