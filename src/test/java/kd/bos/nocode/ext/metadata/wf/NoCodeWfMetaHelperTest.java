/*
 * Checks that a workflow definition built from typed nodes can be serialized to a map and to JSON
 * and read back from both. Node classes, node order and node settings must come back intact. It
 * also checks the helper lookups for the start and end nodes. Each serialized node carries a
 * _Type_ tag naming its kind, which deserializeFromMap uses to rebuild the right class.
 */
package kd.bos.nocode.ext.metadata.wf;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.exception.KDBizException;
import kd.bos.nocode.constant.WfConsts.QueryModeEnum;
import kd.bos.nocode.ext.metadata.wf.info.OrderItem;
import kd.bos.nocode.ext.metadata.wf.info.ParticipantInfo;
import kd.bos.nocode.ext.metadata.wf.nodes.*;

class NoCodeWfMetaHelperTest {

    /**
     * Builds a sort entry for a query node's order-by list.
     */
    static OrderItem order(String n, boolean asc) {
        OrderItem o = new OrderItem();
        o.setNumber(n);
        o.setAsc(asc);
        return o;
    }

    @Test
    @SuppressWarnings("unchecked")
    void definitionSurvivesRoundTrip() {
        NoCodeWfMetaData d = new NoCodeWfMetaData();
        d.setId("wf1");
        // initDefaultStartNode places the start node first and returns it; its form id holds an
        // app id and a form id separated by a comma.
        d.initDefaultStartNode().setFormId("app1,bill1");
        NoCodeWfNodeQueryData q = new NoCodeWfNodeQueryData();
        q.getOrderby().addAll(List.of(order("f1", false), order("f2", true)));
        q.setQueryModel(QueryModeEnum.byrefbill);
        q.setFormId("bill2");
        q.setRefBillFormId("bill0");
        NoCodeWfNodeUpdateBill u = new NoCodeWfNodeUpdateBill();
        u.setFormId("bill3");
        u.setTriggerProcess("p1");
        NoCodeWfNodeNewBill n = new NoCodeWfNodeNewBill();
        n.setFormId("bill4");
        NoCodeWfNodeNotify m = new NoCodeWfNodeNotify();
        m.setContent("hi");
        d.getNodes().addAll(List.of(q, u, n, m, new NoCodeWfNodeEnd()));

        // A query node in byrefbill mode targets its referenced bill form rather than its own form
        // id.
        assertEquals("bill0", q.getTargetFormId());
        Map<String, Object> map = NoCodeWfMetaHelper.serializeToMap(d);
        // Index 1 is the query node because the start node comes first; isAsc is the serialized
        // key for sort direction.
        Map<String, Object> qMap = (Map<String, Object>) ((List<?>) map.get("nodes")).get(1);
        assertEquals("QueryDataAutoTask", qMap.get("_Type_"));
        assertEquals(true, ((Map<?, ?>) ((List<?>) qMap.get("orderby")).get(1)).get("isAsc"));
        String json = NoCodeWfMetaHelper.serializeToString(d);
        // The in-memory map and the map parsed back from the JSON string must both give the same
        // definition, so the loop checks each.
        for (NoCodeWfMetaData r : List.of(NoCodeWfMetaHelper.deserializeFromMap(map, null),
                NoCodeWfMetaHelper.deserializeFromMap(SerializationUtils.fromJsonString(json, Map.class), null))) {
            assertEquals("wf1", r.getId());
            assertEquals(List.of(NoCodeWfNodeStart.class, NoCodeWfNodeQueryData.class, NoCodeWfNodeUpdateBill.class,
                    NoCodeWfNodeNewBill.class, NoCodeWfNodeNotify.class, NoCodeWfNodeEnd.class),
                    r.getNodes().stream().map(Object::getClass).toList());
            NoCodeWfNodeStart s = NoCodeWfMetaHelper.getStartNode(r);
            // Expected start node defaults are its name, a parent id taken from the definition id,
            // the newSubmit fire type, and the form id after the app prefix.
            assertEquals(List.of("流程触发", "wf1", "newSubmit", "bill1"),
                    List.of(s.getName(), s.getParentId(), s.getFireType(), s.getFormIdWithoutAppId()));
            NoCodeWfNodeQueryData rq = (NoCodeWfNodeQueryData) r.getNodes().get(1);
            assertEquals(QueryModeEnum.byrefbill, rq.getQueryModel());
            assertEquals(List.of("f1", false, "f2", true), List.of(rq.getOrderby().get(0).getNumber(),
                    rq.getOrderby().get(0).isAsc(), rq.getOrderby().get(1).getNumber(), rq.getOrderby().get(1).isAsc()));
            assertEquals("bill2", rq.getFormId());
            NoCodeWfNodeUpdateBill ru = (NoCodeWfNodeUpdateBill) r.getNodes().get(2);
            assertEquals(List.of("bill3", "p1"), List.of(ru.getTargetFormId(), ru.getTriggerProcess()));
            assertEquals("bill4", ((IHasFormId) r.getNodes().get(3)).getTargetFormId());
            NoCodeWfNodeNotify rm = (NoCodeWfNodeNotify) r.getNodes().get(4);
            assertEquals("hi", rm.getContent());
            // A notify node holds a ParticipantInfo receiver even though none was set.
            assertInstanceOf(ParticipantInfo.class, rm.getReceiver());
            assertSame(r.getNodes().get(5), NoCodeWfMetaHelper.getEndNode(r));
        }
    }

    @Test
    void lookupsAndTargets() {
        NoCodeWfMetaData d = new NoCodeWfMetaData();
        // Lookups on a definition without those nodes throw KDBizException, with a message naming
        // the missing node, rather than returning null.
        assertEquals("结束节点为空", assertThrows(KDBizException.class, () -> NoCodeWfMetaHelper.getEndNode(d)).getMessage());
        assertEquals("触发节点为空", assertThrows(KDBizException.class, () -> NoCodeWfMetaHelper.getStartNode(d)).getMessage());
        NoCodeWfNodeQueryData q = new NoCodeWfNodeQueryData();
        q.setFormId("bill2");
        q.setRefBillFormId("bill0");
        // Without byrefbill mode the query node targets its own form id.
        assertEquals("bill2", q.getTargetFormId());
        NoCodeWfNodeStart s = new NoCodeWfNodeStart();
        // Each pair is an input and its expected part. With no comma the whole id is kept, a
        // leading comma is kept as is, and with several commas the second part is taken; in every
        // case the target id is the unchanged input.
        for (String[] c : new String[][] {{"bill1", "bill1"}, {",x", ",x"}, {"a,b,c", "b"}, {"", ""}}) {
            s.setFormId(c[0]);
            assertEquals(c[1], s.getFormIdWithoutAppId());
            assertEquals(c[0], s.getTargetFormId());
        }
    }
}
