/*
 * Repository for AgwgwParam rows with Long ids, adding a lookup by device id.
 */
package com.valdanix.agwgw.data.dao;

import com.valdanix.agwgw.data.entity.AgwgwParam;
import com.valdanix.util.jpa.BaseRepository;

public interface IAgwgwParamDao extends BaseRepository<AgwgwParam, Long> {

    AgwgwParam getByDeviceId(String deviceId);

}
