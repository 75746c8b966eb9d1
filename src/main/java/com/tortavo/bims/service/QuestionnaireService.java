/*
 * Declares the questionnaire operations: lookup by id, queries by a condition string or by device
 * and user, answer saving and a user check. Lookups return MeetingRoomDetailEntity and writes
 * return StatusEntity.
 */
package com.tortavo.bims.service;

import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;

import java.util.ArrayList;

public interface QuestionnaireService {
    
    /**
     * The boolean is forwarded unchanged to the data layer.
     */
    MeetingRoomDetailEntity findQuestionnaireById(int questionnaireId, boolean allQuestions);
    
    MeetingRoomDetailEntity queryQuestionnairesByCondition(String condition);

    MeetingRoomDetailEntity queryQuestionnairesWithUser(String deviceNo, String loginName);
    
    /**
     * Raw ArrayList of answers, forwarded as given.
     */
    StatusEntity saveQuestionnaireAnswers(String loginName, int questionnaireId, ArrayList answers); 
    
    /**
     * identifyCode comes before loginName here, and every parameter except questionnaireId is a
     * String, so swapped arguments would still compile.
     */
    StatusEntity checkUser(String identifyCode, String loginName, int questionnaireId, String deviceNo);

}
