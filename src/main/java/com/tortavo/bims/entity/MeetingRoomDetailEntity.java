/*
 * Gathers everything tied to one meeting room record into a single mutable holder: name, code,
 * status, type and remark, several lists, and references to other entity types. Getters return the
 * stored references and setters replace them outright, with no copying and no validation.
 */
package com.tortavo.bims.entity;

import java.util.ArrayList;
import java.util.List;

public class MeetingRoomDetailEntity {

	private String memo = "";

	private String name;
	private int status;
	private String code;
	private String remark;
	private int type;

	/**
	 * plans and orders start as null, unlike items, attendees, persons, devices and rooms, which
	 * start as empty lists; callers of getPlans or getOrders must handle null until the matching
	 * setter runs.
	 */
	private List plans;
	private List orders;
	private MeetingRoomInfo room;
	private List items = new ArrayList();
	private List attendees = new ArrayList();

	private List persons = new ArrayList();
	private List devices = new ArrayList();
	private List rooms = new ArrayList();

	/**
	 * These four are declared as ArrayList rather than List and start null, so their setters
	 * accept only ArrayList instances and their getters may return null.
	 */
	private ArrayList options;
	private ArrayList users;
	private ArrayList groups;
	private ArrayList departments;

	/**
	 * Starts as a fresh ZTreeNodeEntity, so getTree is non-null until setTree is given null.
	 */
	private ZTreeNodeEntity tree = new ZTreeNodeEntity();

	/**
	 * Names and declared types differ: place holds a ListPlaceEntity, schedule an EmployeeEntity,
	 * detail an ApplyEntity, filter an ApprovalEntity and result a StatusEntity, so code reading
	 * them should go by the types; all start null.
	 */
	private ListPlaceEntity place;
	private EmployeeEntity schedule;
	private ApplyEntity detail;
	private ApprovalEntity filter;
	private List records = new ArrayList();
	private StatusEntity result;

	/**
	 * config holds a MeetingDetailEntity and extra a ValueEntity; both start null.
	 */
	private MeetingDetailEntity config;
	private ValueEntity extra;

	private List ids = new ArrayList();

	/**
	 * Returns the live list, so additions made by a caller show up in this entity.
	 */
	public List getAttendees() {
		return attendees;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setPlace(ListPlaceEntity place) {
		this.place = place;
	}

	public void setRoom(MeetingRoomInfo room) {
		this.room = room;
	}

	public void setTree(ZTreeNodeEntity tree) {
		this.tree = tree;
	}

	public void setExtra(ValueEntity extra) {
		this.extra = extra;
	}

	public void setConfig(MeetingDetailEntity config) {
		this.config = config;
	}

	public void setResult(StatusEntity result) {
		this.result = result;
	}

	public void setFilter(ApprovalEntity filter) {
		this.filter = filter;
	}

	public void setSchedule(EmployeeEntity schedule) {
		this.schedule = schedule;
	}

	public void setDetail(ApplyEntity detail) {
		this.detail = detail;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOptions(ArrayList options) {
		this.options = options;
	}

	public void setAttendees(List attendees) {
		this.attendees = attendees;
	}

	public String getName() {
		return name;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setUsers(ArrayList users) {
		this.users = users;
	}

	/**
	 * Replaces the list reference wholesale; passing null makes getIds return null instead of the
	 * initial empty list.
	 */
	public void setIds(List ids) {
		this.ids = ids;
	}

	public String getRemark() {
		return remark;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setGroups(ArrayList groups) {
		this.groups = groups;
	}

	public void setRooms(List rooms) {
		this.rooms = rooms;
	}

	public List getIds() {
		return ids;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setDepartments(ArrayList departments) {
		this.departments = departments;
	}

	public void setDevices(List devices) {
		this.devices = devices;
	}

	public List getRooms() {
		return rooms;
	}

	public void setPersons(List persons) {
		this.persons = persons;
	}

	public ZTreeNodeEntity getTree() {
		return tree;
	}

	public void setItems(List items) {
		this.items = items;
	}

	public List getDevices() {
		return devices;
	}

	public void setOrders(List orders) {
		this.orders = orders;
	}

	public List getPersons() {
		return persons;
	}

	public void setPlans(List plans) {
		this.plans = plans;
	}

	public ListPlaceEntity getPlace() {
		return place;
	}

	public List getItems() {
		return items;
	}

	public EmployeeEntity getSchedule() {
		return schedule;
	}

	public List getOrders() {
		return orders;
	}

	public MeetingRoomInfo getRoom() {
		return room;
	}

	public List getPlans() {
		return plans;
	}

	public int getType() {
		return type;
	}

	public int getStatus() {
		return status;
	}

	public String getCode() {
		return code;
	}

	public StatusEntity getResult() {
		return result;
	}

	public ValueEntity getExtra() {
		return extra;
	}

	public MeetingDetailEntity getConfig() {
		return config;
	}

	public ApplyEntity getDetail() {
		return detail;
	}

	public ApprovalEntity getFilter() {
		return filter;
	}

	public ArrayList getOptions() {
		return options;
	}

	public ArrayList getUsers() {
		return users;
	}

	public ArrayList getGroups() {
		return groups;
	}

	public ArrayList getDepartments() {
		return departments;
	}
}
