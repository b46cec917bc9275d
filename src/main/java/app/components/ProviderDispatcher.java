/*
 * One class implements many single-method callback interfaces, and the int type chosen at
 * construction picks which branch each method takes. An instance is therefore meaningful only for
 * the interface and type pair its creator intends. The Object apply method covers database work:
 * type 4 queries transport contexts and hands the cursor off together with a type 6 dispatcher,
 * whose branch turns the rows into built objects. Other types read single values, flags or
 * concatenated blobs from a cursor, or wrap errors. The method i builds component instances from
 * the u_2 argument, one per type.
 */
package app.components;

import F2.g_2;

import I2.v_2;

import K3.i_2;

import P2.k_2;
import P2.n_2;

import S3.f_2;
import S3.u_2;

import Z3.t0_2;

import a8.J_2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.util.Base64;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.test.core.app.ActivityScenario;
import androidx.test.internal.platform.ServiceLoaderWrapper;
import androidx.test.internal.platform.util.TestOutputEmitter;
import androidx.test.platform.io.FileTestStorage;

import com.android.launcher3.InvariantDeviceProfile;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.PagedView;
import com.android.launcher3.util.MainThreadInitializedObject;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import o4.h_2;

import v4.o_2;

import x3.j_2;

public final class ProviderDispatcher implements

		g_2,
		k_2,
		ShapeAppearanceModel.CornerSizeUnaryOperator,
		TextInputLayout.LengthCounter,
		T4.e_2,
		y4.a_2,
		F2.d,
		f4.c_2,
		x3.b_2,
		o_2,
		f_2,
		ServiceLoaderWrapper.Factory,
		MainThreadInitializedObject.ObjectProvider,
		ActivityResultCallback,
		PagedView.ComputePageScrollsLogic {
	/**
	 * Each method switches on this value, and any value without its own case falls through to that
	 * method's default branch.
	 */
	public final int type;

	public ProviderDispatcher(int i) {
		this.type = i;
	}

	@Override // androidx.test.internal.platform.ServiceLoaderWrapper.Factory
	public final Object create() {
		// Types 0 and 2 make the same call, as do 1 and 3; type 5 and every unlisted value,
		// including negatives, create a new FileTestStorage.
		return switch (this.type) {
			case 0 -> ActivityScenario.d();
			case 1 -> ActivityScenario.a();
			case 2 -> ActivityScenario.d();
			case 3 -> ActivityScenario.a();
			case 4 -> TestOutputEmitter.a();
			default -> new FileTestStorage();
		};
	}

	@Override
	public final void d(Exception exc) {
	}

	@Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
	public final CornerSize apply(CornerSize cornerSize) {
		// The type is ignored; every instance delegates to MaskableFrameLayout.a.
		switch (this.type) {
			default: {
				return MaskableFrameLayout.a(cornerSize);
			}
		}
	}

	@Override
	public Object apply(Object obj) {
		switch (this.type) {
			// Types 2 and 3 never return: they wrap the Throwable argument, as the cause, in
			// Q2.a_2 with a timeout message.
			case 2:
				final Throwable lockError = (Throwable) obj;

				F2.b_2 lockEncoding = n_2.y;
				throw new Q2.a_2("Timed out while trying to acquire the lock.", lockError);
			case 3:
				final Throwable th = (Throwable) obj;

				F2.b_2 encoding = n_2.y;
				throw new Q2.a_2("Timed out while trying to open db.", th);
			case 4:
				final SQLiteDatabase database = (SQLiteDatabase) obj;

				F2.b_2 queryEncoding = n_2.y;
				// The join with events keeps only contexts that have at least one event row, and
				// DISTINCT removes repeats.
				return (List) n_2.t(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new ProviderDispatcher(6));
			case 5:
				final Cursor cursor = (Cursor) obj;

				F2.b_2 encoding2 = n_2.y;
				// Reads the first column of the next row, or 0 when there is none; compare type 9,
				// which returns null in that case.
				return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
			case 6:
				final Cursor cursor2 = (Cursor) obj;

				F2.b_2 encoding3 = n_2.y;
				ArrayList arrayList = new ArrayList();
				while (cursor2.moveToNext()) {
					I2.k_2 builder = v_2.a();

					// Columns 1, 2 and 3 match backend_name, priority and extras from the type 4
					// query; the priority int is mapped through S2.a_2.b.
					builder.b(cursor2.getString(1));
					builder.c(S2.a_2.b(cursor2.getInt(2)));
					String string = cursor2.getString(3);
					// Extras are stored as Base64 text and decoded with flag 0, the default; a
					// null column stays null.
					builder.b = string == null ? null : Base64.decode(string, 0);
					arrayList.add(builder.a());
				}
				return arrayList;
			case 7:
				// Advances the cursor and reports whether a row was there.
				return Boolean.valueOf(((Cursor) obj).moveToNext());
			case 8:
				final Cursor cursor3 = (Cursor) obj;

				F2.b_2 encoding4 = n_2.y;
				// Uses the row count, so the cursor's position does not matter.
				return Boolean.valueOf(cursor3.getCount() > 0);
			case 9:
				final Cursor cursor4 = (Cursor) obj;

				F2.b_2 encoding5 = n_2.y;
				return cursor4.moveToNext() ? Long.valueOf(cursor4.getLong(0)) : null;
			case 10:
				final Cursor cursor5 = (Cursor) obj;

				F2.b_2 encoding6 = n_2.y;
				ArrayList arrayList2 = new ArrayList();
				int i = 0;

				// First pass collects every blob and sums the lengths, so the result array is
				// allocated once at the exact size.
				while (cursor5.moveToNext()) {
					byte[] blob = cursor5.getBlob(0);
					arrayList2.add(blob);
					i = i + blob.length;
				}
				byte[] bytes = new byte[i];
				int i2 = 0;
				for (int i3 = 0; i3 < arrayList2.size(); i3++) {
					byte[] chunk = (byte[]) arrayList2.get(i3);

					// Copies in row order, for example blobs of 3 and 5 bytes give an 8-byte array
					// with the second starting at offset 3; no rows gives an empty array.
					System.arraycopy(chunk, 0, bytes, i2, chunk.length);
					i2 = i2 + chunk.length;
				}
				return bytes;
			case 26:
				final t0_2 message = (t0_2) obj;

				c4.a_2.b.getClass();
				// Encodes the string that a4.a_2.h produces from the message as UTF-8 bytes.
				return a4.a_2.h(message).getBytes(Charset.forName("UTF-8"));
			default:

				// Types 0, 1, 11 to 25 and every other unlisted value land here and need an h_2
				// argument; anything else fails the cast with ClassCastException.
				return ((h_2) obj).e();
		}
	}

	@Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
	public final int countLength(Editable editable) {
		return TextInputLayout.b(editable);
	}

	@Override
	public final void b(y4.c_2 listenerEvent) {
	}

	@Override // com.android.launcher3.util.MainThreadInitializedObject.ObjectProvider
	public final Object get(Context context) {
		// Type 0 returns InvariantDeviceProfile.a and any other type returns LauncherAppState.a
		// for the same context.
		return switch (this.type) {
			case 0 -> InvariantDeviceProfile.a(context);
			default -> LauncherAppState.a(context);
		};
	}

	@Override // androidx.activity.result.ActivityResultCallback
	public final void onActivityResult(Object obj) {
		// Expects a Boolean result; any other object type fails the cast.
		Launcher.E((Boolean) obj);
	}

	@Override // com.android.launcher3.PagedView.ComputePageScrollsLogic
	public final boolean shouldIncludeView(View view) {
		return PagedView.a(view);
	}

	@Override
	public final Object i(final u_2 alarmViewModel) {
		return switch (this.type) {
			case 0 -> AbtRegistrar.a(alarmViewModel);
			case 1 -> TransportRegistrar.a(alarmViewModel);
			case 2 -> FirestoreRegistrar.a(alarmViewModel);
			case 3 -> {
				// Type 3 pulls a Context, the string from i_2.e(), the set of w4.e_2 entries and a
				// T4.f_2 provider out of the argument, then builds w4.d from them.
				Context context = (Context) alarmViewModel.a(Context.class);

				String key = ((i_2) alarmViewModel.a(i_2.class)).e();

				Set set = alarmViewModel.c(w4.e_2.class);

				y4.c_2 provider = alarmViewModel.d(T4.f_2.class);

				yield new w4.d(context, key, set, provider);
			}
			case 4 -> FirebaseInstallationsRegistrar.a(alarmViewModel);
			case 5 -> FirebaseMessagingRegistrar.a(alarmViewModel);
			case 6 -> FirebasePerfRegistrar.a(alarmViewModel);
			case 7 -> {
				Set set = alarmViewModel.c(T4.a_2.class);

				// lazily created shared instance, double-checked under the class lock
				T4.c_2 instance = T4.c_2.b;
				if (instance == null) {
					synchronized (T4.c_2.class) {
						// Re-reading under the lock means two threads that both saw null do not
						// both create and store a T4.c_2.
						instance = T4.c_2.b;
						if (instance == null) {
							instance = new T4.c_2(0);
							T4.c_2.b = instance;
						}
					}
				}

				yield new T4.b_2(set, instance);
			}
			default -> RemoteConfigRegistrar.a(alarmViewModel);
		};
	}

	@Override
	public final Object then(final j_2 task) {
		switch (this.type) {
			default: {
				// When k() is true, task.i() goes to I2.a_2.z and the branch ends by throwing
				// instead of returning; otherwise task.h() is wrapped by J_2.P.
				if (task.k()) {
					I2.a_2.z(task.i());
					throw null;
				}
				return J_2.P(task.h());
			}
		}
	}
}
