// Stand-in for the company's BIMS SOAP service, for local runs and tests (not the real service).
package stubserver;

/**
 * One notice (announcement), published or still in approval; kept in {@link State#notices} by id.
 * NoticeArea seeds them from seed-notice.xml and publishes only those with {@link #published};
 * the approvals area reads them (getNoticeDetailByIdWithApp) and moves them through approval
 * (checkNoticeWithApp: set state/stateId/checkReason, and published = true on final approval).
 * Dates are texts as on the wire: createDate/endDate "yyyy-MM-dd", startDateTime "yyyy-MM-dd HH:mm".
 */
public final class Notice {

    public int id;
    public String title;
    /** HTML body. */
    public String text;
    /** Creator: User.id and staff name. */
    public int createrId;
    public String createrName;
    public String createDate;
    /** Approval state text and id (2 = waiting for first check, 3 = waiting for second check, 4 = published, 5 = refused). */
    public String state;
    public int stateId;
    public String startDateTime;
    public String endDate;
    /** 1 = one approver, 2 = two levels. */
    public int checkLevel;
    /** First/second approver: User.id and staff name (0/null = none). */
    public int firstCheckerId;
    public String firstCheckerName;
    public int secondCheckerId;
    public String secondCheckerName;
    /** The approver's reason (a refusal's). getNoticeContentByIdWithApp sends createrName in its checkReason field: the app shows it as the publisher. */
    public String checkReason;
    /** True once the notice passed approval: only these are listed and opened by the notice screens. */
    public boolean published;

    /** The wire isValid: 2 when endDate is before today (expired), else 1. */
    public int isValid() {
        return endDate != null && endDate.compareTo(java.time.LocalDate.now().toString()) < 0 ? 2 : 1;
    }
}
