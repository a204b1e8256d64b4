/*
 * Tests the data service through its HTTP endpoints, its Redis bus and its Dubbo port. Saving
 * parameters over HTTP is expected to publish a command with code "134" on the DAS nodes' topic. A
 * subscriber opened before all tests collects those commands into one shared queue. Stored values
 * are read back through getParams, and the same service is also called over Dubbo. Each test uses
 * a fresh device id, so records and queued commands from other tests do not match.
 */
package com.valdanix.agwgw.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdanix.agwgw.data.dto.AgwgwParamDto;
import com.valdanix.agwgw.data.service.IAgwgwParamService;
import com.valdanix.das.msg.DeviceDataMsg;
import com.valdanix.das.msg.IMsg;
import com.valdanix.das.pojo.CacheMsgWrap;
import com.valdanix.dms.DmsTopics;

import io.lettuce.core.RedisClient;
import io.lettuce.core.api.sync.RedisCommands;
import io.lettuce.core.pubsub.RedisPubSubAdapter;
import io.lettuce.core.pubsub.StatefulRedisPubSubConnection;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.dubbo.config.ReferenceConfig;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;

/** The data service as it runs, beside MariaDB and Redis. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "dubbo.protocol.port=20990")
@ExtendWith(OutputCaptureExtension.class)
class AgwgwDataApplicationTest {
    private static final RedisClient REDIS = RedisClient.create("redis://localhost:6379");
    /**
     * Shared by every test; commands for other devices may wait in it, and commandFor skips them.
     */
    private static final BlockingQueue<String> DAS_TOPIC = new LinkedBlockingQueue<>();

    @Autowired
    private TestRestTemplate http;

    /**
     * Subscribes once, before any test method, because Redis pub/sub keeps nothing for subscribers
     * that join later.
     */
    @BeforeAll
    static void listenToDasNodes() {
        StatefulRedisPubSubConnection<String, String> sub = REDIS.connectPubSub();
        sub.addListener(new RedisPubSubAdapter<String, String>() {
            @Override
            public void message(String channel, String message) {
                DAS_TOPIC.add(message);
            }
        });
        sub.sync().subscribe(DmsTopics.DAS_NODES);
    }

    @AfterAll
    static void closeRedis() {
        REDIS.shutdown();
    }

    private static String newDeviceId() {
        // nanoTime gives a new numeric id on each call, so tests do not share a record.
        return String.valueOf(System.nanoTime());
    }

    private static AgwgwParamDto params(String deviceId, int reportInterval) {
        AgwgwParamDto dto = new AgwgwParamDto();
        dto.setDeviceType("AGWGW");
        dto.setDeviceId(deviceId);
        dto.setReportInterval((short) reportInterval);
        dto.setPoolArea(12.5f);
        dto.setPoolMaxDepth(3.0f);
        dto.setStartThreshold((byte) 10);
        dto.setEndThreshold((byte) 2);
        dto.setHighLevelThreshold((byte) 20);
        dto.setLowLevelThreshold((byte) 1);
        dto.setWorkLongestTime((short) 60);
        dto.setStopLongestTime((short) 120);
        dto.setWorkInterval((short) 30);
        dto.setUserId("tester");
        return dto;
    }

    private JSONObject save(AgwgwParamDto dto) {
        // The service answers as JSON, with rc 0 on success and 1 on refusal, plus msg or data, as
        // the tests below read it.
        return JSON.parseObject(http.postForObject("/device/data/agwgw/saveParams", dto, String.class));
    }

    private JSONObject get(String deviceId) {
        return JSON.parseObject(http.getForObject("/device/data/agwgw/getParams?deviceId=" + deviceId, String.class));
    }

    private static IMsg commandFor(String deviceId) throws InterruptedException {
        // Waits up to 10 s for each queued message and discards those for other devices; it gives
        // null once 10 s pass with none.
        for (String json; (json = DAS_TOPIC.poll(10, TimeUnit.SECONDS)) != null;) {
            IMsg msg = JSON.parseObject(json, CacheMsgWrap.class).getMsg();
            if (deviceId.equals(msg.getTargetDeviceId())) {
                return msg;
            }
        }
        return null;
    }

    @Test
    void savesNewDeviceAndSendsItsSetParamsCommand() throws Exception {
        String deviceId = newDeviceId();
        // Expects rc 0 and a command with code "134" (0x86) that carries the saved values.
        assertEquals(0, save(params(deviceId, 300)).getIntValue("rc"));

        IMsg command = commandFor(deviceId);
        assertNotNull(command, "no command on the DAS topic");
        assertEquals("134", command.getMsgCode());
        assertEquals("AGWGW", command.getTargetDeviceType());
        assertEquals(300, ((Number) command.get("ReportInterval")).intValue());
        assertEquals(12.5f, ((Number) command.get("PoolArea")).floatValue());
        assertEquals(10, ((Number) command.get("StartThreshold")).intValue());
        assertEquals(30, ((Number) command.get("WorkInterval")).intValue());
    }

    @Test
    void updatesSavedDeviceSendsItAndReadsItBack() throws Exception {
        String deviceId = newDeviceId();
        save(params(deviceId, 300));
        AgwgwParamDto changed = params(deviceId, 600);
        changed.setPoolMaxDepth(4.5f);
        assertEquals(0, save(changed).getIntValue("rc"));
        // The first save's command is still queued and comes first, with 300; only the next one
        // carries the update's 600.
        assertEquals(300, ((Number) commandFor(deviceId).get("ReportInterval")).intValue());
        IMsg update = commandFor(deviceId);
        assertNotNull(update, "no command on the DAS topic for the update");
        assertEquals(600, ((Number) update.get("ReportInterval")).intValue());

        JSONObject result = get(deviceId);
        assertEquals(0, result.getIntValue("rc"));
        AgwgwParamDto stored = result.getObject("data", AgwgwParamDto.class);
        assertEquals((short) 600, stored.getReportInterval());
        assertEquals(4.5f, stored.getPoolMaxDepth());
        assertEquals("tester", stored.getUserId());
    }

    @Test
    void refusesEmptyAndUnknownDeviceIdsMissingValuesAndFailedSaves() {
        assertEquals(1, save(params("", 300)).getIntValue("rc"));
        // Going through a JSONObject lets the key be removed, so reportInterval reaches the
        // service absent rather than as 0.
        JSONObject noInterval = (JSONObject) JSON.toJSON(params(newDeviceId(), 300));
        noInterval.remove("reportInterval");
        JSONObject missing = JSON.parseObject(http.postForObject("/device/data/agwgw/saveParams", noInterval, String.class));
        assertEquals(1, missing.getIntValue("rc"));
        // The refusal's msg must contain the service's text for a missing report interval.
        assertTrue(missing.getString("msg").contains("上报间隔不能为空"));
        String tooLongForItsColumn = String.join("", Collections.nCopies(256, "7"));
        // The test expects the failed save to come back as an HTTP error status rather than an rc
        // of 1.
        assertTrue(http.postForEntity("/device/data/agwgw/saveParams", params(tooLongForItsColumn, 300), String.class)
                .getStatusCode().isError());
        assertEquals(1, get("").getIntValue("rc"));
        JSONObject unknown = get(newDeviceId());
        assertEquals(1, unknown.getIntValue("rc"));
        assertTrue(unknown.getString("msg").startsWith("no record found"));
    }

    @Test
    void handlesDeviceMessagesOfTheAgwgwTopic(CapturedOutput output) throws Exception {
        DeviceDataMsg report = new DeviceDataMsg();
        report.setMsgCode("128");
        // A fresh id keeps output from earlier tests in the same JVM from matching the check.
        report.setSourceDevice("AGWGW", newDeviceId());
        String json = JSON.toJSONString(new CacheMsgWrap(report));
        RedisCommands<String, String> publisher = REDIS.connect().sync();
        // Publishes every 200 ms, up to 50 times, until the device id shows in the captured
        // output, because messages published before the listener subscribes are lost; the log line
        // must then hold the topic, a newline and the exact JSON.
        for (int i = 0; i < 50 && !output.getOut().contains(report.getSourceDeviceId()); i++) {
            publisher.publish(DmsTopics.getTopicByDeviceType("AGWGW"), json);
            Thread.sleep(200);
        }
        assertTrue(output.getOut().contains("received published msg.  topic:dms.device.AGWGW\n" + json));
    }

    @Test
    void servesDubboCallers() {
        ReferenceConfig<IAgwgwParamService> reference = new ReferenceConfig<>();
        reference.setInterface(IAgwgwParamService.class);
        reference.setUrl("dubbo://127.0.0.1:20990");
        IAgwgwParamService service = reference.get();

        String deviceId = newDeviceId();
        service.add(params(deviceId, 900));
        AgwgwParamDto stored = service.getByDeviceId(deviceId);
        assertEquals((short) 900, stored.getReportInterval());
        assertEquals(12.5f, stored.getPoolArea());
        reference.destroy();
    }
}
