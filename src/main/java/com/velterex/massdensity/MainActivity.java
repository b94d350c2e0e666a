/*
 * Builds the screen with the Kertas above an ad banner and starts the first task. It then wires
 * billing and the rewarded video so that either a recorded purchase or a rewarded video hides the
 * banner and the hide buttons. Each task is a new Latar whose callbacks ask for the answer in a
 * dialog, move to the next task or show the video. The answer is judged against the Latar's value
 * within a relative tolerance.
 */
package com.velterex.massdensity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.velterex.databasescore.SettingNilai;
import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Kertas;
import com.velterex.greenfoot.World;

import ads.AdBanner;
import ads.RewardedVideo;

public class MainActivity extends Activity {
	private static final int JUMLAHTUGAS=20;
	private static final int MENU_REMOVEADS=1;
	private Latar latar=null;
	private AdBanner banner;
	private RewardedVideo video;
	private BillingClass billing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Kertas kertas=new Kertas(this);
		banner=new AdBanner(this);
		LinearLayout layout=new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		// With height 0 and weight 1, the Kertas takes all the height the banner leaves.
		layout.addView(kertas,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0,1f));
		layout.addView(banner);
		setContentView(layout);
		new World(kertas);
		mulai(0);

		// Created after mulai(0), so latar is already set when a callback reaches hapusIklan.
		billing=new BillingClass(this){
			@Override
			public void requestSnackbar(final String txt){
				Toast.makeText(MainActivity.this,txt,Toast.LENGTH_LONG).show();
			}
			@Override
			public void onSetupFinished(){
				cekPembelian();
			}
			@Override
			public void OnCheckPurchaseFinished(){
				cekPembelian();
			}
		};
		billing.addInnAppId(BuildConfig.APPLICATION_ID);
		billing.setup();

		// load() may call onLoaded at once, which uses latar, so this also has to come after
		// mulai(0).
		video=new RewardedVideo(new RewardedVideo.Listener(){
			@Override
			public void onLoaded(){
				//iklan sudah disembunyikan atau aplikasi sudah dibeli
				if (banner.getVisibility()!=View.VISIBLE)return;
				// Marks the current task as having a video, so that mulai passes the flag on to
				// the following tasks.
				latar.setADAVIDEO(true);
				latar.addBtnHide();
			}
			@Override
			public void onRewarded(){
				hapusIklan();
			}
		});
		video.load();
	}

	//memulai tugas dengan nomor level+1
	private void mulai(int level){
		//tugas berikutnya mendapat tombol video bila tugas ini memilikinya
		boolean adaVideo=latar!=null&&latar.isADAVIDEO();
		latar=new Latar(){
			@Override
			public void inputResult(){
				tanyaJawaban();
			}
			@Override
			public void onPlayAgain(){
				// Wraps around: after the last level, (19 + 1) % 20 gives 0, which is task one
				// again.
				mulai((getLevel()+1)%JUMLAHTUGAS);
			}
			@Override
			public void playVideo(){
				video.show();
			}
		};
		latar.setADAVIDEO(adaVideo);
		latar.prepare(level);
	}

	private void tanyaJawaban(){
		final EditText isian=new EditText(this);
		// The keyboard is numeric with a decimal point, but the field can still be sent empty.
		isian.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		new AlertDialog.Builder(this)
			.setTitle("Type the mass density of the rock (gram/ml)")
			.setView(isian)
			.setPositiveButton("OK",new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog,int which){
					nilaiJawaban(isian.getText().toString());
				}
			})
			.setNegativeButton("Cancel",null)
			.show();
	}

	//benar bila selisihnya paling banyak Batas1 kali jawaban
	private void nilaiJawaban(String teks){
		double jawaban;
		try {
			jawaban=Double.parseDouble(teks);
		} catch (NumberFormatException e){
			// Empty or unparsable text opens the dialog again instead of being judged.
			tanyaJawaban();
			return;
		}
		double benar=latar.getAnswer();
		// The tolerance is relative to the right value. If Batas1 were 0.1 and the right value
		// 2.5, answers from 2.25 to 2.75 would count as right.
		if (Math.abs(jawaban-benar)<=SettingNilai.Batas1*benar){
			Toast.makeText(this,"Right answer!",Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this,"Wrong answer!",Toast.LENGTH_SHORT).show();
		}
	}

	private void cekPembelian(){
		// Runs after setup and after every purchase check, so an app that was already bought hides
		// its ads at launch.
		if (BillingClass.isPurchased(BuildConfig.APPLICATION_ID))hapusIklan();
	}

	private void hapusIklan(){
		banner.setVisibility(View.GONE);
		// Cleared so that later tasks also start without the video button.
		latar.setADAVIDEO(false);
		// Removes every hide button in the current task.
		for (Object o:latar.getObjects(BtnHide.class)){
			latar.removeObject((Actor)o);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		// onOptionsItemSelected matches this item by the MENU_REMOVEADS id.
		menu.add(Menu.NONE,MENU_REMOVEADS,Menu.NONE,"Remove Ads");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		if (item.getItemId()==MENU_REMOVEADS){
			billing.Buy(BuildConfig.APPLICATION_ID);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
