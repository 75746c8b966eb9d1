// Stand-in for the company's BIMS SOAP service, for local runs and tests (not the real service).
package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Element;

/**
 * Work station and dining (locationAndDineWebService): findDutyInfoByLoginName, locationAndDineList,
 * getAppSelectStations, doStationSelect. Duty groups, stations and allocations come from
 * seed-station.xml (allocation days are counted from the day the server starts); a station is
 * taken on a day when an allocation of that day holds it.
 */
final class StationArea {

    static final DateTimeFormatter WIRE_DATE = DateTimeFormatter.BASIC_ISO_DATE;

    static final class Group {
        String name;
        Group superGroup;
    }

    static final class Member {
        Group group;
        String scheduleNo;
    }

    static final class Person {
        int staffId;
        String name;
        String hrNumber;
    }

    static final class Station {
        int id;
        String no;
        String field;
        int floor;
        int column;
        /** 2 = blocked (not selectable). */
        int category;
    }

    static final class Allocation {
        int id;
        String hrNumber;
        LocalDate date;
        /** null = no station that day. */
        Station station;
        /** 2 = initial allocation (may choose), 3 = chosen. */
        int status;
        String classDetail;
        String meal;
    }

    private final State state;
    /** By login name. */
    final Map<String, Member> members = new LinkedHashMap<>();
    /** Staff without an app account, by hrNumber. */
    final Map<String, Person> staff = new LinkedHashMap<>();
    final Map<Integer, Station> stations = new LinkedHashMap<>();
    final Map<Integer, Allocation> allocations = new LinkedHashMap<>();

    StationArea(BimsStubServer server) {
        state = server.state;
        Element seed = State.load("seed-station.xml");
        Map<String, Group> groups = new LinkedHashMap<>();
        for (Element e : Request.children(Request.child(seed, "dutyGroups"), "group")) {
            Group g = new Group();
            g.name = e.getAttribute("name");
            g.superGroup = groups.get(e.getAttribute("superGroup"));
            groups.put(e.getAttribute("id"), g);
            for (Element m : Request.children(e, "member")) {
                Member member = new Member();
                member.group = g;
                member.scheduleNo = m.getAttribute("scheduleNo");
                members.put(m.getAttribute("loginName"), member);
            }
        }
        for (Element e : Request.children(Request.child(seed, "staff"), "person")) {
            Person p = new Person();
            p.staffId = Request.toInt(e.getAttribute("id"), 0);
            p.name = e.getAttribute("name");
            p.hrNumber = e.getAttribute("hrNumber");
            staff.put(p.hrNumber, p);
        }
        for (Element f : Request.children(Request.child(seed, "fields"), "field")) {
            for (Element e : Request.children(f, "station")) {
                Station s = new Station();
                s.id = Request.toInt(e.getAttribute("id"), 0);
                s.no = e.getAttribute("no");
                s.field = f.getAttribute("name");
                s.floor = Request.toInt(f.getAttribute("floor"), 0);
                s.column = Request.toInt(e.getAttribute("column"), 0);
                s.category = Request.toInt(e.getAttribute("category"), 1);
                stations.put(s.id, s);
            }
        }
        LocalDate today = LocalDate.now();
        for (Element e : Request.children(Request.child(seed, "allocations"), "allocation")) {
            Allocation a = new Allocation();
            a.id = Request.toInt(e.getAttribute("id"), 0);
            a.hrNumber = e.getAttribute("hrNumber");
            a.date = today.plusDays(Request.toInt(e.getAttribute("day"), 0));
            a.station = stations.get(Request.toInt(e.getAttribute("station"), 0));
            a.status = Request.toInt(e.getAttribute("status"), 0);
            a.classDetail = e.hasAttribute("class") ? e.getAttribute("class") : null;
            a.meal = e.hasAttribute("meal") ? e.getAttribute("meal") : null;
            allocations.put(a.id, a);
        }
        server.on("findDutyInfoByLoginName", this::findDutyInfo);
        server.on("locationAndDineList", this::locationAndDineList);
        server.on("getAppSelectStations", this::getAppSelectStations);
        server.on("doStationSelect", this::doStationSelect);
    }

    /** loginName -> return{dutyGroup{name}?, superGroup{name}?, scheduleNo?, dutyStaff{staffName, hrNumber}}. */
    private List<?> findDutyInfo(Request req) {
        User u = state.existing(req.text("loginName"));
        Rec r = new Rec();
        Member m = members.get(u.loginName);
        if (m != null) {
            r.put("dutyGroup", Rec.of("name", m.group.name));
            r.put("superGroup", m.group.superGroup == null ? null : Rec.of("name", m.group.superGroup.name));
            r.put("scheduleNo", m.scheduleNo);
        }
        r.put("dutyStaff", Rec.of("staffName", u.staffName, "hrNumber", u.hrNumber));
        return List.of(r);
    }

    /**
     * hrNumber, startDate, endDate (yyyyMMdd) -> n x return{dutyDate, stationNo?, floorNumber?,
     * columnNumber?, classDetail?, mealAllocation?, allocateId, statusId?} by date; allocateId 0 =
     * no station that day.
     */
    private List<?> locationAndDineList(Request req) {
        LocalDate start = date(req.text("startDate"));
        LocalDate end = date(req.text("endDate"));
        TreeMap<LocalDate, Allocation> mine = new TreeMap<>();
        for (Allocation a : allocations.values()) {
            if (a.hrNumber.equals(req.text("hrNumber")) && !a.date.isBefore(start) && !a.date.isAfter(end)) {
                mine.put(a.date, a);
            }
        }
        List<Rec> out = new ArrayList<>();
        for (Allocation a : mine.values()) {
            Station s = a.station;
            out.add(Rec.of("dutyDate", a.date.format(WIRE_DATE), "stationNo", s == null ? null : s.no,
                    "floorNumber", s == null ? null : s.floor, "columnNumber", s == null ? null : s.column,
                    "classDetail", a.classDetail, "mealAllocation", a.meal, "allocateId", s == null ? 0 : a.id,
                    "statusId", s == null ? null : a.status));
        }
        return out;
    }

    /**
     * allocateId -> one return per column of the allocation's area: fieldName, floorNo, columnNo,
     * stationCount, freeCount, then its stations {allocateId, fieldName, floorNo, columnNo,
     * stationId, stationNo, stationCategoryId, staffId (0 = free), staffName?}.
     */
    private List<?> getAppSelectStations(Request req) {
        Allocation a = allocation(req.intText("allocateId", 0));
        TreeMap<Integer, List<Rec>> columns = new TreeMap<>();
        for (Station s : stations.values()) {
            if (s.field.equals(a.station.field) && s.floor == a.station.floor) {
                Allocation holder = holder(s, a.date);
                Person p = holder == null ? null : person(holder.hrNumber);
                columns.computeIfAbsent(s.column, c -> new ArrayList<>()).add(Rec.of("allocateId", a.id,
                        "fieldName", s.field, "floorNo", s.floor, "columnNo", s.column, "stationId", s.id,
                        "stationNo", s.no, "stationCategoryId", s.category, "staffId", p == null ? 0 : p.staffId,
                        "staffName", p == null ? null : p.name));
            }
        }
        List<Rec> out = new ArrayList<>();
        for (Map.Entry<Integer, List<Rec>> c : columns.entrySet()) {
            int free = 0;
            for (Station s : stations.values()) {
                if (s.field.equals(a.station.field) && s.floor == a.station.floor && s.column == c.getKey()
                        && s.category != 2 && holder(s, a.date) == null) {
                    free++;
                }
            }
            out.add(Rec.of("fieldName", a.station.field, "floorNo", a.station.floor, "columnNo", c.getKey(),
                    "stationCount", c.getValue().size(), "freeCount", free, "station", c.getValue()));
        }
        return out;
    }

    /** allocateId, stationId -> return{success, resultMsg}; the allocation takes the station. */
    private List<?> doStationSelect(Request req) {
        Allocation a = allocation(req.intText("allocateId", 0));
        Station s = stations.get(req.intText("stationId", 0));
        String refusal = null;
        if (a.status != 2) {
            refusal = "不是初次分配状态，不能选择工位";
        } else if (s == null || !s.field.equals(a.station.field) || s.floor != a.station.floor) {
            refusal = "请选择本区域的工位";
        } else if (s.category == 2) {
            refusal = "该工位不可选";
        } else if (holder(s, a.date) != null && holder(s, a.date) != a) {
            refusal = "该工位已被占用，请重新选择";
        }
        if (refusal != null) {
            return Rec.result(false, refusal);
        }
        a.station = s;
        a.status = 3;
        return Rec.result(true, "选择成功");
    }

    private Allocation allocation(int id) {
        Allocation a = allocations.get(id);
        if (a == null || a.station == null) {
            throw new SoapFaultException("当天没有分配工位");
        }
        return a;
    }

    /** The allocation holding station s on that day, or null. */
    private Allocation holder(Station s, LocalDate day) {
        for (Allocation a : allocations.values()) {
            if (a.station == s && a.date.equals(day)) {
                return a;
            }
        }
        return null;
    }

    private Person person(String hrNumber) {
        for (User u : state.users.values()) {
            if (hrNumber.equals(u.hrNumber)) {
                Person p = new Person();
                p.staffId = u.staffId;
                p.name = u.staffName;
                p.hrNumber = u.hrNumber;
                return p;
            }
        }
        return staff.get(hrNumber);
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text, WIRE_DATE);
        } catch (RuntimeException e) {
            throw new SoapFaultException("日期格式错误: " + text);
        }
    }
}
