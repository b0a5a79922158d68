package unnamed;
import com.ua.selvirex.antitheft.models.bluetooth.BluetoothSearchSettings;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for BluetoothSearchSettings with three boolean elements. Their indices 0, 1 and 2
 * follow the addElement order below.
 */
public final class BluetoothSearchSettingsSerializer implements ObjectSerializer {
   public static final BluetoothSearchSettingsSerializer INSTANCE = new BluetoothSearchSettingsSerializer();
   private static final SchemaDescriptor descriptor;

   static {
      PluginGeneratedDescriptor generatedDescriptor = new PluginGeneratedDescriptor("com.ua.selvirex.antitheft.models.bluetooth.BluetoothSearchSettings", INSTANCE, 3);
      // The true flag marks each element as optional, so the input may leave out any of them.
      generatedDescriptor.addElement("isLostDeviceSoundOn", true);
      generatedDescriptor.addElement("isSoundOn", true);
      generatedDescriptor.addElement("isVibrationOn", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
      // One serializer per element, in index order.
      return new KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SchemaDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
      boolean reading = true;
      // Bit mask of the elements that were present in the input
      int decodedMask = 0;
      boolean lostDeviceSoundOn = false;
      boolean soundOn = false;
      boolean vibrationOn = false;

      while (reading) {
         int index = structureDecoder.decodeElementIndex(serialDescriptor);
         // An index of -1 means there are no more elements. Any index other than 0, 1 or 2 throws
         // UnknownFieldException.
         if(index != -1) {
            if(index != 0) {
               if(index != 1) {
                  if(index != 2) {
                     throw new UnknownFieldException(index);
                  }

                  vibrationOn = structureDecoder.decodeBooleanElement(serialDescriptor, 2);
                  decodedMask |= 4;
               } else {
                  soundOn = structureDecoder.decodeBooleanElement(serialDescriptor, 1);
                  decodedMask |= 2;
               }
            } else {
               lostDeviceSoundOn = structureDecoder.decodeBooleanElement(serialDescriptor, 0);
               decodedMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      structureDecoder.endStructure(serialDescriptor);
      BluetoothSearchSettings settings = new BluetoothSearchSettings();
      // Missing elements get false for isLostDeviceSoundOn and true for the other two. These
      // defaults must match the skip conditions in serialize, or a round trip changes values. For
      // example, input holding only isSoundOn=false gives mask 2 and the values false, false,
      // true.
      if((decodedMask & 1) == 0) {
         settings.isLostDeviceSoundOn = false;
      } else {
         settings.isLostDeviceSoundOn = lostDeviceSoundOn;
      }

      if((decodedMask & 2) == 0) {
         settings.isSoundOn = true;
      } else {
         settings.isSoundOn = soundOn;
      }

      if((decodedMask & 4) == 0) {
         settings.isVibrationOn = true;
      } else {
         settings.isVibrationOn = vibrationOn;
      }

      return settings;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      BluetoothSearchSettings settings = (BluetoothSearchSettings) value;
      settings.getClass();
      SchemaDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
      // Each value is written only when it differs from its deserialize default, unless the
      // encoder asks for defaults to be encoded.
      if(structureEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || settings.isLostDeviceSoundOn) {
         structureEncoder.encodeBooleanElement(serialDescriptor, 0, settings.isLostDeviceSoundOn);
      }

      if(structureEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !settings.isSoundOn) {
         structureEncoder.encodeBooleanElement(serialDescriptor, 1, settings.isSoundOn);
      }

      if(structureEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !settings.isVibrationOn) {
         structureEncoder.encodeBooleanElement(serialDescriptor, 2, settings.isVibrationOn);
      }

      structureEncoder.endStructure(serialDescriptor);
   }

   @Override
   public SchemaDescriptor getDescriptor() {
      return descriptor;
   }
}
