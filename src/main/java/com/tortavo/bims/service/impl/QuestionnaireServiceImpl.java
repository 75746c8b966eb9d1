/*
 * Answers questionnaire queries and submissions by handing each one to the data layer and
 * returning its entity unchanged. No checks or conversions happen here.
 */
package com.tortavo.bims.service.impl;

import com.tortavo.bims.data.EntityRepository;
import com.tortavo.bims.data.sorting.BimsSoapClient;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.service.QuestionnaireService;

import java.util.ArrayList;

/**
 * Pure forwarding. Each call builds a new BimsSoapClient and passes its arguments in order.
 */
public class QuestionnaireServiceImpl implements QuestionnaireService {
    
    /**
     * Replaced at the start of every method, so no client outlives a single call.
     */
    private EntityRepository dataAccess;

    @Override
    public MeetingRoomDetailEntity findQuestionnaireById(int questionnaireId, boolean allQuestions) {
        dataAccess = new BimsSoapClient();
        return dataAccess.findQuestionnaireById(questionnaireId, allQuestions);
    }
    
    @Override
    public MeetingRoomDetailEntity queryQuestionnairesByCondition(String condition) {
    	 dataAccess = new BimsSoapClient();
         // condition is forwarded as a raw String, and this class imposes no format on it.
         return dataAccess.queryQuestionnairesByCondition(condition);
    }

    @Override
    public MeetingRoomDetailEntity queryQuestionnairesWithUser(String deviceNo, String loginName) {
        dataAccess = new BimsSoapClient();
        return dataAccess.queryQuestionnairesWithUser(deviceNo, loginName);
    }
    
    @Override
    public StatusEntity saveQuestionnaireAnswers(String loginName, int questionnaireId, ArrayList answers) {
        dataAccess = new BimsSoapClient();
        // answers is an unparameterized ArrayList, so the types of its elements are not checked
        // here.
        return dataAccess.saveQuestionnaireAnswers(loginName, questionnaireId, answers);
    }

    @Override
    public StatusEntity checkUser(String identifyCode, String loginName, int questionnaireId, String deviceNo) {
        dataAccess = new BimsSoapClient();
        // The returned StatusEntity is not inspected here. The caller decides what a failed check
        // means.
        return dataAccess.checkUser(identifyCode, loginName, questionnaireId, deviceNo);
    }
}
