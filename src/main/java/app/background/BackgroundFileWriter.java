package app.background;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Calendar;

/**
 * Download success handler. Kind 0 stores the list for BackgroundFragment, and any other kind
 * stores it for SuitFragment.
 */
public final  class BackgroundFileWriter
  implements OnSuccessListener {

   public final int kind;
   public final BaseFragment owner;
   public final File file;

   // Copies the downloaded list into app storage, records the day it was read and reloads it.
   public final void writeFile() {
      switch (this.kind) {
         case 0 :
            try {
               // If either check returns null, nothing is read or written and the downloaded file
               // stays untouched.
               if (((BackgroundFragment) owner).getContext() != null && ((BackgroundFragment) owner).getActivity() != null) {
                  FileReader fileReader = new FileReader(file);
                  StringBuilder content = new StringBuilder();
                  BufferedReader reader = new BufferedReader(fileReader);
                  while (true) {
                     String line = reader.readLine();
                     if (line == null) {
                        break;
                     }
                     // readLine drops line breaks, so "a\nb" is stored as "ab".
                     content.append(line);
                  }
                  reader.close();
                  // The downloaded temp file has been read; its content is kept below.
                  file.delete();
                  String text = content.toString();
                  // Private mode replaces any previous copy of the file.
                  FileOutputStream stream = BackgroundFragment.activity.openFileOutput("bggg.txt", Context.MODE_PRIVATE);
                  // The platform default charset is used.
                  stream.write(text.getBytes());
                  stream.close();
                  // The day of the month (1–31): the same day in a different month
                  // compares equal.
                  int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                  BackgroundFragment.prefs.edit().putInt("cloudbgreadingdate", day).apply();
                  ((BackgroundFragment) owner).loadCachedList();
                  return;
               }
            } catch (FileNotFoundException e) {
               e.printStackTrace();
            } catch (IOException e) {
               e.printStackTrace();
            }
            return;
         default:
            try {
               if (((SuitFragment) owner).getContext() != null && ((SuitFragment) owner).getActivity() != null) {
                  FileReader fileReader = new FileReader(file);
                  StringBuilder content = new StringBuilder();
                  BufferedReader reader = new BufferedReader(fileReader);
                  while (true) {
                     String line = reader.readLine();
                     if (line == null) {
                        break;
                     }
                     content.append(line);
                  }
                  reader.close();
                  // The downloaded temp file has been read; its content is kept below.
                  file.delete();
                  String text = content.toString();
                  // Same steps as kind 0, but with a different file name and the date saved
                  // through the fragment.
                  FileOutputStream stream = SuitFragment.activity.openFileOutput("suitfilelist.txt", Context.MODE_PRIVATE);
                  stream.write(text.getBytes());
                  stream.close();
                  ((SuitFragment) owner).saveReadingDate(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                  ((SuitFragment) owner).loadSuitListFromFile();
                  return;
               }
            } catch (FileNotFoundException e) {
               e.printStackTrace();
            } catch (IOException e) {
               e.printStackTrace();
            }
            return;
      }

   }

   @Override
   public final void onSuccess(Object result) {
      switch (this.kind) {
         case 0 :
            {
               writeFile();
               return;
            }
         default:
            {
               writeFile();
               return;
            }
      }

   }

   public BackgroundFileWriter(BaseFragment owner, File file, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.file = file;
   }
}
