package com.tortavo.bims.data;

import android.content.Context;

import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.MeetingRoomInfo;
import com.tortavo.bims.entity.StatusEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every lookup returns a single MeetingRoomDetailEntity or StatusEntity, never a collection, so
 * list results have to be carried inside the returned entity.
 */
public interface EntityRepository {
	/**
	 * Several methods share one parameter shape (findById, findByCode, findByOrder, findByGroup,
	 * findByLevel, findByKind, findByStatus each take one int), so call sites are told apart only
	 * by method name.
	 */
	public MeetingRoomDetailEntity findById(final int pk);
	
	public MeetingRoomDetailEntity findByIdPair(final int pk, final int id);
	
	public MeetingRoomDetailEntity findByIdFlag(final int pk, boolean flag);
	
	public MeetingRoomDetailEntity findByRoomInfo(final MeetingRoomInfo room);
	
	public MeetingRoomDetailEntity findByName(final String name);
	
	public MeetingRoomDetailEntity findByNameAndId(final String name, final int pk);
	
	public MeetingRoomDetailEntity findByNameAndRange(final String name, final int offset, final int limit);

	public MeetingRoomDetailEntity findByNamePair(final String long_name, final String short_name);
	
	/**
	 * The only lookup that takes an Android Context, so it is the one whose callers must supply a
	 * live Context.
	 */
	public MeetingRoomDetailEntity findByKeysWithContext(final String code, final String key, final String label, final String name,
			final Context context, final String extra);
	
	public MeetingRoomDetailEntity findByKeysFlag(final String code, final String key, final String label, boolean flag);
	
	public StatusEntity queryByRange(final int offset, final int limit, final int floor, final String status, final String p_o_l);
	
	public StatusEntity queryByCodeRange(final int level_floor, final int level, final String code, final int flag);

	public StatusEntity queryByPeriod(final String conds, final int curMonth, final int curYear, final int curWeek, final String remark, final int floor);

	public StatusEntity queryByFilters(final String floor_b, final int code, final int room_count, final String building_name,
			final String campus, final boolean equipment, final boolean building_room);

	/**
	 * equipments is a raw ArrayList, so element types are not checked at compile time and a wrong
	 * element type surfaces only where it is read.
	 */
	public StatusEntity queryByNameAndList(final String extra, final int total, final ArrayList equipments);

	public StatusEntity queryByKeyAndCode(final String name, final String remark, final int floor_code,
			final String organizer);
	
	public StatusEntity queryByThreeKeys(final String status, final String ended, final String name);
	
	public StatusEntity queryByFourKeys(final String ended, final String name, final String extra_exclusive,
			final String started);
	
	public StatusEntity queryBySevenKeys(final String reason, final String additional, final String probable, 
			final String extra_promotional, final String explanation, final String price, final String description);
	
	/**
	 * ids is a raw List; the element type is unchecked here as well.
	 */
	public StatusEntity queryByIds(final List ids);

	public MeetingRoomDetailEntity findByCode(final int pk);
	
	public MeetingRoomDetailEntity findByLabel(final String key);
	
	public MeetingRoomDetailEntity findByLabelPair(final String label, final String title);
	
	public MeetingRoomDetailEntity findByLabelTriple(final String period, final String step, final String kind);
	
	public StatusEntity queryByIdRange(final int field, final int seats);

	public StatusEntity queryBySevenLabels(final String description, final String building, final String campus,
			final String image, final String extra, final String holding_co, final String contact_field);
	
	public MeetingRoomDetailEntity findByOrder(final int order);
	
	public MeetingRoomDetailEntity findByTitle(final String title);
	
	public MeetingRoomDetailEntity findByTitlePair(final String title, final String required);
	
	public MeetingRoomDetailEntity findByGroup(final int group);
	
	public MeetingRoomDetailEntity findByGroupName(final String title);
	
	public MeetingRoomDetailEntity findByGroupPair(final String title, final String required);
	
	public MeetingRoomDetailEntity findByLevel(final int level);
	
	public MeetingRoomDetailEntity findByLevelName(final String title);
	
	public MeetingRoomDetailEntity findByKind(final int level);

	public MeetingRoomDetailEntity findByKindName(final String pre_remark);

	public MeetingRoomDetailEntity findByStatus(final int status);
}
