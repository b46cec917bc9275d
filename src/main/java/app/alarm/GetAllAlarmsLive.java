/*
 * Returns, inside Either.Success, a LiveData over all alarms with the newest timemillis first. No
 * query runs here. The invalidation tracker builds LiveData that runs the RoomQueryTask once
 * observed, and again whenever the alarms table changes.
 */
package app.alarm;

import alarm.AlarmRepository;
import alarm.SnoozeRepositoryImpl;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.alarm.db.AlarmDaoImpl;
import app.alarm.db.RoomQueryTask;
import usecase.BaseUseCase;

import kotlin.coroutines.Continuation;

import com.app.retrofit.network.response.Either;

public final class GetAllAlarmsLive extends BaseUseCase {

    public final AlarmRepository repository;



    public GetAllAlarmsLive(AlarmRepository alarmRepository) {
        repository = alarmRepository;
    }

    @Override
    public Object runSuspended(Object obj, Continuation r) {
        return  getAllAlarmsLive(r);
    }

    public Object getAllAlarmsLive( Continuation $completion) {
        AlarmDaoImpl alarmDao = (AlarmDaoImpl) ((SnoozeRepositoryImpl) this.repository).alarmDao;
        // The statement has no placeholder, so it takes 0 bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from alarms ORDER BY timemillis DESC", 0);
        LiveData alarms = alarmDao.database.getInvalidationTracker()
                .createLiveData(new String[]{"alarms"}, false, new RoomQueryTask(7, alarmDao, query));
        return (new Either.Success(alarms))  ;
    }
}
