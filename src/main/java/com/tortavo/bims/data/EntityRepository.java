/*
 * Declares the data operations the rest of the app calls, with no behaviour of its own. Each
 * method returns either a MeetingRoomDetailEntity or a StatusEntity, and the implementation
 * decides what those objects carry. Many parameters are plain strings or ints in long runs, so
 * argument order is the main thing a caller can get wrong without a compile error.
 */
package com.tortavo.bims.data;

import android.content.Context;

import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.MeetingRoomInfo;
import com.tortavo.bims.entity.StatusEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * final on the parameters of these abstract methods is not part of any signature, so
 * implementations may leave it off and callers are not bound by it.
 */
public interface EntityRepository {
	public MeetingRoomDetailEntity checkVersion(final int oldAppVersion);
	
	public MeetingRoomDetailEntity queryMessageInfoById(final int id, final int type);
	
	public MeetingRoomDetailEntity findQuestionnaireById(final int id, boolean includeAllTypes);
	
	public MeetingRoomDetailEntity findMeetingRooms(final MeetingRoomInfo room);
	
	public MeetingRoomDetailEntity queryQuestionnairesByCondition(final String condition);
	
	public MeetingRoomDetailEntity queryCheckerByLoginName(final String loginName, final int objectType);
	
	public MeetingRoomDetailEntity findMembers(final String searchText, final int nodeId, final int groupTypeId);

	public MeetingRoomDetailEntity getIdentifyingCode(final String loginName, final String actionName);
	
	/**
	 * Four String parameters come in a row before the Context, so swapped dates or credentials
	 * still compile. This is the only method in the interface that takes an Android Context.
	 */
	public MeetingRoomDetailEntity getSalary(final String loginName, final String password, final String startDate, final String endDate,
			final Context context, final String secretPassword);
	
	public MeetingRoomDetailEntity login(final String name, final String password, final String code, boolean sendCode);
	
	/**
	 * noticeId is an int here but a String in getNoticeContentById and getNoticeDetailById, so a
	 * caller holding one form must convert it to the other.
	 */
	public StatusEntity checkNotice(final int noticeId, final int noticeState, final int secondCheckerId, final String checkReason, final String loginName);
	
	/**
	 * meetingId is an int here and in getMeetingInfoById, but a String in editMeetingOrder and
	 * getMeetingCheckInfo.
	 */
	public StatusEntity cancelMeeting(final int meetingId, final int staffId, final String cancelReason, final int isNoteMember);

	public StatusEntity checkQuestionnaireOrMessage(final String loginName, final int objectType, final int objectId, final int checkResult, final String failReason, final int checkId);

	public StatusEntity updatePersonalAccountInfo(final String loginName, final int userId, final int reserved, final String telephoneNumber,
			final String mailAddress, final boolean firstReceiveMode, final boolean secondReceiveMode);

	/**
	 * answers is a raw ArrayList, so element types are not checked at compile time and a wrong
	 * element type surfaces only where it is read.
	 */
	public StatusEntity saveQuestionnaireAnswers(final String loginName, final int questionnaireId, final ArrayList answers);

	public StatusEntity checkUser(final String identifyCode, final String loginName, final int questionnaireId,
			final String feedbackDeviceNo);
	
	public StatusEntity setNewPassword(final String userName, final String password, final String identifyCode);
	
	/**
	 * state is passed as a String, unlike the int state and result codes taken by checkNotice and
	 * checkQuestionnaireOrMessage.
	 */
	public StatusEntity editMeetingOrder(final String meetingId, final String cancelReason, final String state,
			final String loginName);
	
	/**
	 * salt is the fifth argument here but the last one in modifySecretPassword. Every argument is
	 * a String, so a misplaced salt is not caught by the compiler.
	 */
	public StatusEntity setSecretPassword(final String loginName, final String secretPwd, final String pubKey,
			final String privateKey, final String salt, final String keySign, final String verifyCode);
	
	/**
	 * meetings is a raw List; the element type is unchecked here as well.
	 */
	public StatusEntity orderMeeting(final List meetings);

	public MeetingRoomDetailEntity queryQuestionnaireInfoById(final int id);
	
	public MeetingRoomDetailEntity queryCheckInfo(final String loginName);
	
	public MeetingRoomDetailEntity queryQuestionnairesWithUser(final String feedbackDeviceNo, final String loginName);
	
	public MeetingRoomDetailEntity getLocationAndDineList(final String hrNumber, final String startDate, final String endDate);
	
	public StatusEntity doStationSelect(final int allocateId, final int stationId);

	public StatusEntity modifySecretPassword(final String loginName, final String oldSecretPwd, final String newSecretPwd,
			final String newPrivateKey, final String newKeySign, final String verifyCode, final String salt);
	
	public MeetingRoomDetailEntity getAppSelectStations(final int allocateId);
	
	public MeetingRoomDetailEntity findDutyInfoByLoginName(final String loginName);
	
	public MeetingRoomDetailEntity getNoticeContentById(final String noticeId, final String loginName);
	
	public MeetingRoomDetailEntity getStationField(final int staffId);
	
	public MeetingRoomDetailEntity getMeetingCheckInfo(final String meetingId);
	
	public MeetingRoomDetailEntity getPrivateKey(final String userName, final String password);
	
	public MeetingRoomDetailEntity getOrganizations(final int staffId);
	
	public MeetingRoomDetailEntity getNoticeDetailById(final String noticeId);
	
	public MeetingRoomDetailEntity findMyOrders(final int staffId);

	public MeetingRoomDetailEntity getNoticesPublished(final String loginName);

	public MeetingRoomDetailEntity getMeetingInfoById(final int meetingId);
}
